/*
 * Colours a pair of TextViews by comparing each view's current text with a given string, using
 * colour cmb for a match and f8k for every other case.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.widget.TextView
import com.prirerex.lite.vibe.app.R
import app.util7.UiHelper

/** Выделяет цветом тот TextView, текст которого совпадает с выбранным */
object ChoiceHighlighter {
    fun setSelectedColors(firstView: TextView, secondView: TextView, selected: String) {
        // The comparison is exact string equality. If both views hold the selected text, only the
        // first gets cmb, because this branch is checked first.
        if (selected == firstView.text.toString()) {
            firstView.setTextColor(UiHelper.getColor(R.color.cmb))
            secondView.setTextColor(UiHelper.getColor(R.color.f8k))
        } else if (selected == secondView.text.toString()) {
            firstView.setTextColor(UiHelper.getColor(R.color.f8k))
            secondView.setTextColor(UiHelper.getColor(R.color.cmb))
        } else {
            // When neither view matches the selected text, both views stay in f8k.
            firstView.setTextColor(UiHelper.getColor(R.color.f8k))
            secondView.setTextColor(UiHelper.getColor(R.color.f8k))
        }
    }
}
