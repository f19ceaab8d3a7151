package pay.net

import a81.a9q
import cAo.NA
import cAo.aTj_2
import cAo.ahU
import cAo.ahe
import cAo.ans
import cAo.sA
import cy5.asd_2

/**
 * Members moved unchanged out of [MediaUtils]: copies of library internals (Compose
 * foundation-layout's weighted row/column measure, Compose ui's alignment-line lookup on a node coordinator, and
 * a (1.0, 1.0) pair constructor of an unknown shrunk class) that nothing in the tree calls and that cannot
 * compile against any public API. This file stays out of the build.
 */
object MediaUtilsInternals {

    /**
     * 按权重测量子项，并计算整体尺寸后交由策略放置
     */
    @JvmStatic
    fun distributeWeights(
        policy: a9q,
        minSize: Int,
        minCrossSize: Int,
        maxSize: Int,
        maxCrossSize: Int,
        spacing: Int,
        scope: ans,
        measurables: List<ahe>,
        placeables: Array<aTj_2?>,
        startIndex: Int,
        endIndex: Int,
        offsets: IntArray,
        lineIndex: Int
    ): ahU {
        // spacing is widened to Long so that spacing * (weightedCount - 1) cannot overflow Int.
        val spacingLong = spacing.toLong()

        val count = endIndex - startIndex
        // 各子项的主轴尺寸
        val sizes = IntArray(count)

        var totalWeight = 0.0f

        var weightedCount = 0

        var fixedSpace = 0

        var spaceAfterLast = 0

        var crossSize = 0

        // The first pass measures only children with no positive weight. Each is capped at the
        // space left, unbounded when maxSize is Int.MAX_VALUE, and zero when that space is
        // negative. Existing placeables are reused.
        for (i in startIndex until endIndex) {
            val child = measurables[i]
            val weight = BNV.e2.Cl(BNV.e2.wN(child))
            if (weight > 0.0f) {
                totalWeight += weight
                weightedCount++
            } else {
                val remaining = maxSize - fixedSpace
                var placeable = placeables[i]
                if (placeable == null) {
                    val childMax = when {
                        maxSize == Int.MAX_VALUE -> Int.MAX_VALUE
                        remaining < 0 -> 0
                        else -> remaining
                    }

                    placeable = child.aEx(policy.vz(0, childMax, maxCrossSize, false))
                }

                val width = policy.mq(placeable)
                val height = policy.p3(placeable)
                sizes[i - startIndex] = width
                // The gap after a fixed child is limited to the space left. For example, with
                // maxSize 100, fixedSpace 0, width 95 and spacing 10, left is 5, so fixedSpace
                // becomes 100.
                var left = remaining - width
                if (left < 0) left = 0
                spaceAfterLast = Math.min(spacing, left)
                fixedSpace += width + spaceAfterLast
                crossSize = Math.max(crossSize, height)
                placeables[i] = placeable
            }
        }

        val weightedSpace: Int
        if (weightedCount == 0) {
            // 去掉最后一个子项之后的间距
            fixedSpace -= spaceAfterLast
            weightedSpace = 0
        } else {
            val totalSpacing = spacingLong * (weightedCount - 1)
            // When maxSize is unbounded, minSize is the target. A negative remainder is clamped to
            // 0.
            var remainingSpace = ((if (maxSize != Int.MAX_VALUE) maxSize else minSize) - fixedSpace) - totalSpacing
            if (remainingSpace < 0L) remainingSpace = 0L
            // For example, 100 px shared by three weights of 1 gives a unit of 33.33. Each share
            // rounds to 33, which leaves 1 px for the loop below.
            val weightUnit = remainingSpace / totalWeight
            // 先扣除按权重四舍五入分配的部分，剩余量逐个分摊
            for (i in startIndex until endIndex) {
                remainingSpace -= Math.round(BNV.e2.Cl(BNV.e2.wN(measurables[i])) * weightUnit).toLong()
            }

            var weightedSum = 0
            for (i in startIndex until endIndex) {
                if (placeables[i] == null) {
                    val child = measurables[i]
                    val parentData = BNV.e2.wN(child)
                    val weight = BNV.e2.Cl(parentData)
                    if (!(weight > 0.0f)) {
                        bby.L.cv("All weights <= 0 should have placeables")
                    }
                    // The leftover is handed out one pixel per weighted child, in order, until it
                    // reaches zero. In the example above the sizes come out as 34, 33 and 33.
                    val signum = java.lang.Long.signum(remainingSpace)
                    remainingSpace -= signum.toLong()
                    val childSize = Math.max(0, Math.round(weight * weightUnit) + signum)
                    val placeable = child.aEx(
                        policy.vz(
                            if (parentData != null && !parentData.cv || childSize == Int.MAX_VALUE) 0 else childSize,
                            childSize,
                            maxCrossSize,
                            true
                        )
                    )
                    val width = policy.mq(placeable)
                    val height = policy.p3(placeable)
                    sizes[i - startIndex] = width
                    weightedSum += width
                    crossSize = Math.max(crossSize, height)
                    placeables[i] = placeable
                }
            }
            // Weighted space is clamped to the range 0 to maxSize - fixedSpace.
            var space = (weightedSum + totalSpacing).toInt()
            val available = maxSize - fixedSpace
            if (space < 0) space = 0
            if (space > available) space = available
            weightedSpace = space
        }

        val totalSize = weightedSpace + fixedSpace
        // The result is never below minSize, and the cross size is never below minCrossSize or 0.
        val contentWidth = Math.max(if (totalSize < 0) 0 else totalSize, minSize)
        val realHeight = Math.max(crossSize, Math.max(minCrossSize, 0))
        val positions = IntArray(count)
        policy.jh(contentWidth, sizes, positions, scope)
        return policy.tc(placeables, scope, positions, contentWidth, realHeight, offsets, lineIndex, startIndex, endIndex)
    }

    /**
     * 计算对齐线位置
     */
    @JvmStatic
    fun getAlignmentLine(
        placeable: asd_2,
        alignmentLine: cAo.L
    ): Int {
        val child = placeable.bkp()
        if (child == null) {
            cuQ.L.cv("Child of $placeable cannot be null when calculating alignment line")
        }

        // A value already stored in brb().Kl() wins. A stored null leaves Int.MIN_VALUE, which
        // means no line.
        val containsKey = placeable.brb().Kl().containsKey(alignmentLine)
        var line = Int.MIN_VALUE

        if (containsKey) {
            val value = placeable.brb().Kl()[alignmentLine]
            if (value != null) {
                line = value
            }
        } else {
            val lineFromChild = child!!.Q7(alignmentLine)
            if (lineFromChild != Int.MIN_VALUE) {
                // The flags are raised only around bKh() and reset straight after.
                child.Dz = true
                placeable.I7 = true
                placeable.bKh()
                child.Dz = false
                placeable.I7 = false

                // brd() packs two Ints into one Long: sA uses the low 32 bits, other lines the
                // high 32 bits. For example, 0x0000000A_00000014 gives 10 high and 20 low.
                val position = if (alignmentLine is sA) {
                    child.brd() and 0xffffffffL
                } else {
                    child.brd() shr 32
                }.toInt()
                line = lineFromChild + position
            }
        }

        return line
    }

    /** 创建 (1.0, 1.0) 的实例 */
    @JvmStatic
    fun createUnitPair(): dlO.jf_2 = dlO.jf_2(1.0f, 1.0f)
}
