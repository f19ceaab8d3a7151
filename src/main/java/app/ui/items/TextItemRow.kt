/*
 * Renders one row of a lazy list, invoked with the item scope, the row index, the composer and
 * packed change flags. It merges the incoming flags first. When the composer allows, it builds a
 * rounded, clipped, clickable box whose background and text color both follow
 * SelectionLookup.stateAt for this index in the shared SelectionMap. Otherwise it skips. Clicking
 * runs an ItemToggleLambda over that map and index, and the box shows itemList[section] at 16 sp
 * in the theme body style.
 */
package app.ui.items

import app.wire.render.Alignments
import androidx.compose.foundation.layout.lg
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cZ2
import androidx.compose.ui.Modifier
import box.BoxPolicies
import core.ThemeMode
import graphics.ColorUtils
import lazylist.ItemScope
import lookup.SelectionLookup
import material.Texts
import node.UiNode
import nodes.NodeUpdates
import paint.BasicShapes
import paint.Palette
import selection.SelectionMap
import shape.RoundShapes
import StringDecoder.StringDecoder as StringDecoder2
import text.TextAlignment
import theme.AppTheme
import units.TextUnits
import util.AppUtils

class TextItemRow(
    private val itemList: List<String>,
    private val selection: SelectionMap,
) : Function4<ItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: ItemScope, section: Int, p2: Composer, p3: Int) {
        StringDecoder2.decode("C2zl15a.qLi79r92s9G5y7D97kL:d#2@t6v")
        // When bits 1 and 2 of p3 are clear, 4 or 2 is added from the scope check; otherwise p3 is
        // ORed with itself. With p3 = 0 and both checks true, layoutFlags becomes 4 here and 36
        // after the next step.
        var layoutFlags = p3 or if ((p3 and 6) == 0) {
            if (p2.aeH(p1)) 4 else 2
        } else p3

        if ((p3 and 0x30) == 0) {
            layoutFlags = layoutFlags or if (p2.jf(section)) 32 else 16
        }

        val layoutMask = layoutFlags and 1
        // Only the value 146 under mask 147 reads as unchanged. For 36 the masked value is 0, so
        // needsRecompose is true, while p3 = 146 keeps 146 and gives false.
        val needsRecompose = (layoutFlags and 147) != 146

        if (p2.zY(layoutMask, needsRecompose)) {
            val text = itemList[section]
            // Parsed as (layoutFlags and 112) or (layoutFlags and 14), which keeps bits 1 to 6, so
            // 36 stays 36.
            val extraFlags = layoutFlags and 112 or (layoutFlags and 14)
            p2.ahQ(1097904981)
            val borderModifier = AppUtils.clip(
                lg.mq(Modifier, 136, 55),
                RoundShapes.rounded(32)
            )

            p2.ahQ(451064059)
            val isActive = SelectionLookup.stateAt(section, selection)

            // Only a state equal to true takes the fixed highlight color. The theme content color
            // is faded to 0.2 alpha in dark mode and 0.1 otherwise.
            val background = if (isActive == true) {
                ColorUtils.color(4291692269L)
            } else {
                val defaultBackground = AppTheme.colors(p2).contentColor
                val alpha = if (ThemeMode.current.isDark()) 0.2f else 0.1f
                Palette.withAlpha(defaultBackground, alpha)
            }
            p2.XV()

            val borderedModifier = androidx.compose.foundation.L.cv(
                borderModifier,
                background,
                BasicShapes.rectangle
            )

            p2.ahQ(451076355)
            // The click handler is rebuilt when the index changed or is marked as changed
            val overridePredicate = ((extraFlags and 0x70) xor 0x30) > 32 && p2.jf(section)
            // With extraFlags = 36, 32 xor 48 is 16, so the index check is skipped, but bits 0x30
            // equal 32 and the handler is rebuilt. With both 0x30 bits clear, 48 > 32 defers to
            // the index check. A stored value of Composer.Empty also forces a build.
            val recomposeScope = overridePredicate || (extraFlags and 0x30) == 32
            var isInvalid = p2.Kn()

            if (recomposeScope || isInvalid === Composer.Empty) {
                isInvalid = ItemToggleLambda(selection, section)
                p2.Dz(isInvalid)
            }

            val clickAction = isInvalid as () -> Unit
            p2.XV()

            val clickableModifier = androidx.compose.foundation.eu.fE(
                borderedModifier,
                false,
                null,
                clickAction,
                7,
            )

            val measuredPolicy = BoxPolicies.measurePolicy(
                "C(13tC,4orP3xo,1w2L33Bo3(2B:12.@70#)xk)f",
                Alignments.Defaults.center,
                false,
                "Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982"
            )

            val keyHash = p2.aa4()
            val density = p2.Cl()
            val materializedModifier2 = androidx.compose.ui.e2.fE(p2, clickableModifier)

            val factory = UiNode.Keys.factory
            StringDecoder2.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")

            // Throws NullPointerException after AppUtils.invalidApplier() when the value is not an
            // Applier, so none of the node setup below runs.
            if (p2.p3() !is Applier<*>) {
                AppUtils.invalidApplier()
                throw NullPointerException()
            }

            p2.Q9()

            if (p2.jh()) {
                p2.Ui(factory)
            } else {
                p2.wP()
            }

            cZ2.h1(p2, measuredPolicy, UiNode.Keys.setMeasurePolicy)
            cZ2.h1(p2, density, UiNode.Keys.setLocals)

            val layoutDirectionKey = UiNode.Keys.setKeyHash
            if (p2.jh() || p2.Kn() != keyHash) {
                NodeUpdates.applyKeyHash(
                    keyHash,
                    p2,
                    keyHash,
                    layoutDirectionKey
                )
            }

            cZ2.h1(p2, materializedModifier2, UiNode.Keys.setModifier)

            StringDecoder2.decode("CLt7:w4k@.329o3xo#f86rB2")

            p2.ahQ(-758841441)
            val defaultStyleFallback = SelectionLookup.stateAt(section, selection)
            // Uses the same rule as the background: only true picks Palette.onHighlight.
            val textStyle = if (defaultStyleFallback == true) {
                Palette.onHighlight
            } else {
                AppTheme.colors(p2).contentColor
            }
            p2.XV()

            val fontWeight = AppTheme.typography(
                p2
            ).bodyStyle

            val textSize = TextUnits.sp(16)

            // The flag argument is ((extraFlags shr 6) and 0xe) or 0xc00. Since extraFlags is at
            // most 126, shr 6 gives 0 or 1, the mask clears it, and the value is always 0xc00.
            Texts.text(
                text,
                null,
                textStyle,
                textSize,
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                fontWeight,
                p2,
                (extraFlags shr 6 and 0xe) or 0xc00,
                0,
                65010
            )

            p2.I7()
            p2.XV()
        } else {
            p2.XT()
        }
    }
}
