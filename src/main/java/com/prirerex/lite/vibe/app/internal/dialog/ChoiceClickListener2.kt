/*
 * Handles a click on one of two choices: it stores a fixed decoded value into the shared result
 * holder, then recolours both choice views against a string resource.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import android.widget.TextView
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import app.util7.UiHelper

class ChoiceClickListener2(
    val result: Ref.ObjectRef<String>,
    val firstView: TextView,
    val secondView: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        result.element = StringDecoder.decode("F")
        // The highlighted view is the one whose text equals this resource string, not the view
        // that was clicked.
        val selectedText = UiHelper.getString4(R.string.jkg)
        ChoiceHighlighter.setSelectedColors(firstView, secondView, selectedText)
    }
}
