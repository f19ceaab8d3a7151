package app.ui12

import app.core4.DensityUtils

/** This many dp in pixels of the system display (LiveRoomFragment's width is 500.px). */
val Number.px: Float
    get() = DensityUtils.dpToPx(null, this).toFloat()
