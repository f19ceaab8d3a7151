/*
 * Passes picker events for one call index into ComInfoJsImp's avatar handler: a gallery request
 * does nothing, and cancelling answers the same index through imageReturn.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import picker.ResultListener
import com.luck.picture.lib.entity.LocalMedia
import StringDecoder.StringDecoder

internal class AvatarSelectCallback(
	private val imp: ComInfoJsImp,
	private val index: Int,
) : ResultListener {
	override fun onPickFromGallery() {}
	override fun onResult(list: MutableList<LocalMedia>) = imp.onGetAvatarResult(list, index)
	override fun onCancel() = imp.imageReturn(index, StringDecoder.decode(""))
}
