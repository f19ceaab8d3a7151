/*
 * A single list entry with fixed text, a handler that receives the clicked View, and observable
 * clickability, icon and color.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.dialog

import android.graphics.drawable.Drawable
import android.view.View
import app.callbacks2.ObservableData
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R

/**
 * Unless these are passed in, each instance starts clickable, with no end icon, and with the color
 * looked up from R.color.fmb when it is built.
 */
data class BottomListAction(
    val text: String,
    val canClick: ObservableData<Boolean> = ObservableData(true),
    val endIcon: ObservableData<Drawable?> = ObservableData(null),
    val textColor: ObservableData<Int> = ObservableData(AppResources.getResourceValue(R.color.fmb)),
    val action: Function1<View, Unit>,
)
