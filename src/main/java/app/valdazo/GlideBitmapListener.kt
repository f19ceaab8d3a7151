/*
 * Handles the result of a bitmap load for one entry of an image list, chosen by the index given at
 * construction. A failure is logged and reported as an analytics event that carries that entry. A
 * success stores the bitmap in the controller's text cache.
 */
package app.valdazo

import app.analytics4.EventBuilder

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.GlideException

import StringDecoder.StringDecoder

import app.core4.Logger

import app.analytics4.EventChain as EventKeys

import request.LoadListener as ImageLoadListener

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.request.target.Target

import log.api.Analytics

class GlideBitmapListener(
    private val images: List<String>,
    private val index: Int,
    private val controller: SettingsController
) : ImageLoadListener<Bitmap> {

    override fun onLoadFailed(glideException: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean) {
        // The index must be within the list's bounds, or this line and the parameter below throw.
        Logger.ErrorLogger.d(StringDecoder.decode("MhtFegttneeaarMmc"), StringDecoder.decode("lg:a  dlfmieiaoa  ") + images[index])
        val event = EventBuilder(StringDecoder.decode("mc__eiuuhqsmtmetr_s_tsegeatatae"))
        event.putParam(
            EventKeys.put("fali", event, StringDecoder.decode("iqa_setestugarsutem_"), "ilmgu_are"),
            images[index]
        )
        Analytics.Defaults.report(event, false, 3)
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, source: DataSource?, isFirstResource: Boolean): Boolean {
        // The key suffix is one-based: index 0 is stored under suffix 1. A null resource is stored
        // as it is.
        controller.textCache.bitmaps[StringDecoder.decode("igm") + (index + 1)] = resource
        return true
    }
}
