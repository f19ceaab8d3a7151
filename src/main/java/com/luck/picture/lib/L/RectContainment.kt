package com.luck.picture.lib.L

import android.graphics.RectF

/**
 * A rectangle test that app.media.units.MediaHelper implements (its only other member-bearing supertypes are the
 * SDK callbacks): whether [rect] lies inside [bounds]. The name is not the picture library's (it has no class L).
 */
interface RectContainment {
    fun isInside(rect: RectF, bounds: RectF): Boolean
}
