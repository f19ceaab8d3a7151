/*
 * The four from overloads decide where the inflater comes from for each argument type. Every other
 * method only calls one of them, so a change to how inflaters are looked up belongs in those four.
 */
package com.prirerex.lib.images

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Hands out the LayoutInflater of a context (an activity's carries the app's skin-aware view
 * factory, app.views.FontViewFactory, once it is installed there).
 */
object LayoutInflaterProvider {

    @JvmStatic fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
    /**
     * Activity.layoutInflater is the inflater the activity's own views inflate with, so a factory
     * installed on it also applies here.
     */
    @JvmStatic fun from(activity: Activity): LayoutInflater = activity.layoutInflater
    /**
     * requireContext throws IllegalStateException when the fragment is detached; the fragment's
     * own layoutInflater is not used.
     */
    @JvmStatic fun from(fragment: Fragment): LayoutInflater = LayoutInflater.from(fragment.requireContext())
    @JvmStatic fun from(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /**
     * Each alias is bound at compile time by the argument's static type: get(activity) reaches
     * from(activity), but an activity passed as a Context reaches from(context).
     */
    @JvmStatic fun get(context: Context): LayoutInflater = from(context)
    @JvmStatic fun get(activity: Activity): LayoutInflater = from(activity)
    @JvmStatic fun get(fragment: Fragment): LayoutInflater = from(fragment)
    @JvmStatic fun getInflater(context: Context): LayoutInflater = from(context)
    @JvmStatic fun getInflater(activity: Activity): LayoutInflater = from(activity)
    @JvmStatic fun getInflater(fragment: Fragment): LayoutInflater = from(fragment)
    @JvmStatic fun inflater(context: Context): LayoutInflater = from(context)
    @JvmStatic fun inflaterFor(context: Context): LayoutInflater = from(context)
    @JvmStatic fun forContext(context: Context): LayoutInflater = from(context)
    @JvmStatic fun inflaterOf(context: Context): LayoutInflater = from(context)
}
