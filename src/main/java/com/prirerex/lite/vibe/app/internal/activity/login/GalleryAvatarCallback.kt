/*
 * Passes picker events for one call index into ComInfoJsImp's avatar flow; unlike
 * AvatarSelectCallback, a gallery request is forwarded to gallerySelectAvatar with the same index.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import picker.ResultListener
import com.luck.picture.lib.entity.LocalMedia
import StringDecoder.StringDecoder

internal class GalleryAvatarCallback(
	private val imp: ComInfoJsImp,
	private val index: Int,
) : ResultListener {
	override fun onPickFromGallery() = imp.gallerySelectAvatar(index)
	override fun onResult(list: MutableList<LocalMedia>) = imp.onGetAvatarResult(list, index)
	override fun onCancel() = imp.imageReturn(index, StringDecoder.decode(""))
}
