/*
 * Only the four from overloads of LayoutInflaterProvider are offered here, each forwarded
 * unchanged.
 */
package com.prirerex.lib.images

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment

/** [LayoutInflaterProvider] under the name these callers import. */
object Inflaters {
    @JvmStatic fun from(context: Context): LayoutInflater = LayoutInflaterProvider.from(context)
    @JvmStatic fun from(activity: Activity): LayoutInflater = LayoutInflaterProvider.from(activity)
    /**
     * Throws IllegalStateException, through requireContext, when the fragment is detached.
     */
    @JvmStatic fun from(fragment: Fragment): LayoutInflater = LayoutInflaterProvider.from(fragment)
    /**
     * Uses the view's context, so the inflater carries that context's theme.
     */
    @JvmStatic fun from(view: View): LayoutInflater = LayoutInflaterProvider.from(view)
}
