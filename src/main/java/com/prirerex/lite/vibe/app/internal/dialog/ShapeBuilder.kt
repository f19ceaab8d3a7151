package com.prirerex.lite.vibe.app.internal.dialog

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a plain shape background (a [GradientDrawable]) from a shape, its corners and its fill, as the
 * campaign dialog sets its card background. Kept beside its caller: the package it names (`drawable`) would be a
 * new top-level package.
 */
class ShapeBuilder(private val shape: Shape) {

    enum class Shape(val value: Int) {
        RECTANGLE(GradientDrawable.RECTANGLE),
        OVAL(GradientDrawable.OVAL),
    }

    /** The corner radius in pixels. */
    class Corners {
        var radius: Float = 0f
    }

    /** The fill colour. */
    class Solid {
        var color: Int = 0
    }

    var corners: Corners? = null
    var solid: Solid? = null

    fun build(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = shape.value
        corners?.let { drawable.cornerRadius = it.radius }
        solid?.let { drawable.setColor(it.color) }
        return drawable
    }
}
