/*
 * Passes picker events for one call index on to ComInfoJsImp: picked media go to onGetAlbumResult,
 * a gallery request does nothing, and cancelling answers through imageReturn.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import picker.ResultListener
import com.luck.picture.lib.entity.LocalMedia
import StringDecoder.StringDecoder

internal class AlbumSelectCallback(
	private val imp: ComInfoJsImp,
	private val index: Int,
) : ResultListener {
	override fun onPickFromGallery() {}
	override fun onResult(list: MutableList<LocalMedia>) = imp.onGetAlbumResult(list, index)
	override fun onCancel() = imp.imageReturn(index, StringDecoder.decode(""))
}
