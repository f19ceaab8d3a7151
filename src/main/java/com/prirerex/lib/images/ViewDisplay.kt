package com.prirerex.lib.images

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper
import com.prirerex.lib.images.wrapper.ProgressBarWrapper
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper
import com.prirerex.lib.images.wrapper.ViewWrapper

/**
 * Creates this library's wrapper views for the layout tags they stand in for (the containers,
 * progress bar and plain view; FontViewFactory itself swaps the text, image and button widgets).
 * Any other tag gives null, and the inflater goes on as usual.
 */
class ViewDisplay {
    companion object {
        @JvmStatic
        fun onCreateView(context: Context, attrs: AttributeSet, name: String): View? = when (name) {
            "FrameLayout" -> FrameLayoutWrapper(context, attrs)
            "LinearLayout" -> LinearLayoutWrapper(context, attrs)
            "RelativeLayout" -> RelativeLayoutWrapper(context, attrs)
            "androidx.constraintlayout.widget.ConstraintLayout" -> ConstraintLayoutWrapper(context, attrs)
            "ProgressBar" -> ProgressBarWrapper(context, attrs)
            "View" -> ViewWrapper(context, attrs)
            else -> null
        }
    }
}
