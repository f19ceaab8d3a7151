/*
 * Measures by reading a width and height from the constraints, ignoring the child list, and
 * returning them with no alignment lines and an empty placement block.
 */
package app.glide.compose

import cAo.ahU
import cAo.ahe
import cAo.alr_2
import cAo.ans

object GlideMeasurePolicy : alr_2 {
    override fun fE(
        measureScope: ans,
        list: List<ahe>,
        constraints: Long
    ): ahU {
        val width = dlO.L.p3(constraints)
        val height = dlO.L.vz(constraints)

        return measureScope.cwV(
            width,
            height,
            emptyMap()
        ) {}
    }
}
