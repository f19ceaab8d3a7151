/*
 * Posts a WebLoadTask holding the index, the report result and ComInfoJsImp onto the web view's
 * message queue.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import app.dispatch5.WebLoadTask
import app.report3.ReportResult

internal class PostResultAction(
	private val index: Int,
	private val imp: ComInfoJsImp,
) : (ReportResult) -> Unit {
	override fun invoke(l: ReportResult) {
		imp.web.post(WebLoadTask(index, l, imp))
	}
}
