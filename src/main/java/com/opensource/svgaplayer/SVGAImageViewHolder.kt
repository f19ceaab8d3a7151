package com.opensource.svgaplayer

import StringDecoder.StringDecoder

internal class SVGAImageViewHolder(
    view: SVGAImageView
) : WeakViewHolder(view) {

    override fun onVideoItemReady(videoItem: SVGAVideoEntity) {
        // Log message lambda; it is built but never invoked.
        { StringDecoder.decode("otC lo=dnp:emie") + getResourceName2() + StringDecoder.decode(",teivdI=mo e") + videoItem }
        // A collected view skips the update. Posting runs the drawable swap, layout request and
        // animation start on the view's UI thread, in that order.
        viewRef.get()?.run {
            post {
                setImageDrawable(SVGADrawable(videoItem))
                requestLayout()
                startAnimation()
            }
        }
    }

    override fun onError() {
        // Log message lambda; it is built but never invoked.
        { StringDecoder.decode("o orEr:=drni") + getResourceName2() }
    }
}
