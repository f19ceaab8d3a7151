package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import android.widget.TextView
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import app.util7.UiHelper

/**
 * The first choice of the profile's two-choice gender dialog, twin of [ChoiceClickListener2] (the
 * second choice): stores the male code (the one UserInfo.isMale compares with) in the shared holder
 * and colours the view whose text is the male label. [index] is the choice number the caller passes
 * (1 = the first); nothing reads it.
 */
class FirstChoiceClickListener(
    val result: Ref.ObjectRef<String>,
    index: Int,
    val firstView: TextView,
    val secondView: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        result.element = StringDecoder.decode("M")
        ChoiceHighlighter.setSelectedColors(firstView, secondView, UiHelper.getString4(R.string.qtj))
    }
}
