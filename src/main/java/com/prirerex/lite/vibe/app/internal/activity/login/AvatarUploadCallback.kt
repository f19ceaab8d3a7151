/*
 * Reports an upload outcome to the page through commonReturn for the stored index, after logging
 * the flag. Failure sends one decoded value, a null or blank URL sends a decoded fallback, and any
 * other URL is sent as it is.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import app.selnorel.VideoUploadPresenter
import app.livecall.MiscUtils
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach
import StringDecoder.StringDecoder
import StringUtils.StringSplitter

private class AvatarUploadCallback(
	private val imp: ComInfoJsImp,
	private val index: Int,
) : VideoUploadPresenter.UploadCallback {
	override fun onResult(z: Boolean, attach: ContentAttach?) {
		MiscUtils.appendBoolAndLog("oUFosi=dnilpnah", StringBuilder(), z, StringDecoder.decode("CsfImnJpmooI"))
		if (!z) {
			imp.commonReturn(index, StringDecoder.decode(""), true)
		} else {
			// A null attach and a null url both reach the blank check below.
			val str = attach?.url ?: StringDecoder.decode("")
			if (StringSplitter.isBlank(str)) {
				imp.commonReturn(index, StringDecoder.decode("0"), true)
			} else {
				imp.commonReturn(index, str, true)
			}
		}
	}
}
