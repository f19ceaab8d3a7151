/*
 * Reports an upload outcome to the page for one index through commonReturn. After logging the
 * flag, failure sends one decoded value and success another; the attachment is ignored.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import app.selnorel.VideoUploadPresenter
import app.livecall.MiscUtils
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach
import StringDecoder.StringDecoder

internal class UploadResultCallback(
	private val imp: ComInfoJsImp,
	private val index: Int,
) : VideoUploadPresenter.UploadCallback {
	override fun onResult(z: Boolean, attach: ContentAttach?) {
		MiscUtils.appendBoolAndLog("oUFosi=dnilpnah", StringBuilder(), z, StringDecoder.decode("CsfImnJpmooI"))
		if (!z) {
			imp.commonReturn(index, StringDecoder.decode(""), true)
		} else {
			imp.commonReturn(index, StringDecoder.decode("1"), true)
		}
	}
}
