/*
 * Small View helpers: a top-margin setter, a null-tolerant click handler, hide and show that write
 * visibility only when it changes, and tagging a view with its LifecycleOwner.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.prirerex.lite.vibe.app.R

/**
 * Only views with margin-capable layout params are touched; params are reassigned even when
 * topMargin is null.
 */
fun setTopMargin(view: View, topMargin: Int?) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        if (topMargin != null) {
            params.topMargin = topMargin
        }
        view.layoutParams = params
    }
}
/** [setTopMargin] with the view as receiver (the form the tab pages call). */
@JvmName("setTopMarginOf")
fun View.setTopMargin(topMargin: Int?) = setTopMargin(this, topMargin)
/**
 * Does nothing on a null receiver; block is given the receiver view.
 */
fun <T : View> T?.setClickHandler(block: (View) -> Unit){
    this?.setOnClickListener { block.invoke(this) }
}
inline fun View?.hide(){
    if (this == null) return
    if (visibility != View.GONE) visibility = View.GONE
}
/**
 * Stores the owner under R.id.m5p, skipping the write when an equal owner is already stored.
 */
fun View.setLifecycleOwnerTag(lifecycleOwner: LifecycleOwner){
    val view = this
    val viewTag = view.getTag(R.id.m5p) as?  LifecycleOwner
    var flag = false
    if ((viewTag != null) && (viewTag == lifecycleOwner)) flag = true
    if (flag) return
    view.setTag(R.id.m5p,lifecycleOwner)
}
inline fun View?.show(){
    if (this == null) return
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}
