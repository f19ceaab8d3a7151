package com.prirerex.lite.vibe.app.internal.activity.login

import app.selnorel.VideoUploadPresenter
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach
import StringDecoder.StringDecoder

/**
 * The web page's video upload that asks for the address back (ComInfoJsImp.uploadVideoWithUrl):
 * answers the uploaded video's url on success and an empty string on failure, closing like
 * UploadResultCallback.
 */
internal class VideoUrlUploadCallback(
	private val index: Int,
	private val imp: ComInfoJsImp,
) : VideoUploadPresenter.UploadCallback {
	override fun onResult(isSuccess: Boolean, attachment: ContentAttach?) {
		if (!isSuccess) {
			imp.commonReturn(index, StringDecoder.decode(""), true)
		} else {
			imp.commonReturn(index, attachment?.url ?: StringDecoder.decode(""), true)
		}
	}
}
