package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder
import nodes.NodeUpdates
import policies.MeasurePolicies
import ui.Dimens

/**
 * Draws the dialog as five nested layout nodes: root box, card box, content column, features
 * column and button box. Each one is opened with startReusableNode and closed at the end of
 * invoke.
 */
class DialogContent2(
    val modifier: Modifier,
    val onFirstClick: () -> Unit,
    val onSecondClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // fillModifier is the shared base for the root, the card, the header image and the
            // features column.
            val fillModifier: FillElement = androidx.compose.foundation.layout.lg.h1
            val rootModifier = modifier.then(fillModifier).then(androidx.compose.foundation.layout.lg.cv)
            StringDecoder.decode("C(13tC,4orP3xo,1w2L33Bo3(2B:12.@70#)xk)f")
            val boxAlignment = bUr.jf_2.L.h1
            val rootPolicy = a81.mu.jf(boxAlignment, false)
            StringDecoder.decode("Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982")
            val rootKeyHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = androidx.compose.ui.e2.fE(composer, rootModifier)
            val nodeConstructor = cy5.lO.L.cv
            StringDecoder.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // Root box node
            if (composer.applier !is Applier<*>) {
                app.util8.L.alr()
            }
            // A node is created only on first insertion. On recomposition useNode reuses the
            // existing node, so the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // Each setter reference is fetched once here and reused for every later node, which
            // all share nodeConstructor.
            val setMeasurePolicy = cy5.lO.L.jh
            androidx.compose.runtime.cZ2.h1(composer, rootPolicy, setMeasurePolicy)
            val setLocals = cy5.lO.L.oN
            androidx.compose.runtime.cZ2.h1(composer, rootLocals, setLocals)
            val setKeyHash = cy5.lO.L.mq
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                NodeUpdates.setCompositeKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = cy5.lO.L.jf_4
            androidx.compose.runtime.cZ2.h1(composer, rootMaterialized, setModifier)
            StringDecoder.decode("CLt7:w4k@.329o3xo#f86rB2")
            val boxScope = androidx.compose.foundation.layout.eu.h1
            val emptyModifier = Modifier
            // padding (12) is also the features column's side padding and its corner radius.
            val padding = 12f
            val cardModifier = androidx.compose.foundation.layout.lg.tc(
                androidx.compose.foundation.layout.fI.fE(fillModifier, padding),
            )
            val cardColor = BaA.Kl_2.fE(4294243327L)
            // The same corner radius builds the card's background shape and is passed again as a
            // second shape, so the two outlines match.
            val cornerRadius = 16f
            // The card is aligned inside the root through boxScope, which requires it to be
            // emitted while the root node is still open.
            val cardBoxModifier = boxScope.h1(
                app.util8.L.wP(
                    androidx.compose.foundation.L.cv(cardModifier, cardColor, bik.lg.h1(cornerRadius)),
                    bik.lg.h1(cornerRadius),
                ),
                bUr.jf_2.L.p1,
            )
            val cardPolicy = MeasurePolicies.create(
                "C(13tC,4orP3xo,1w2L33Bo3(2B:12.@70#)xk)f", boxAlignment, false,
                "Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982",
            )
            val cardKeyHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = androidx.compose.ui.e2.fE(composer, cardBoxModifier)
            StringDecoder.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // Card box node
            if (composer.applier !is Applier<*>) {
                app.util8.L.alr()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The card repeats the root's sequence: policy, locals, key hash, then modifier.
            androidx.compose.runtime.cZ2.h1(composer, cardPolicy, setMeasurePolicy)
            androidx.compose.runtime.cZ2.h1(composer, cardLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                NodeUpdates.setCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            androidx.compose.runtime.cZ2.h1(composer, cardMaterialized, setModifier)
            StringDecoder.decode("CLt7:w4k@.329o3xo#f86rB2")
            // This image is drawn first inside the card, so anything emitted later in the card
            // draws on top of it.
            a6R.aFL_2.h1(
                cNW.e2.h1(R.mipmap.svv, composer, 6), StringDecoder.decode(""),
                androidx.compose.foundation.layout.lg.cv(fillModifier, 217f), null, cAo.p1_2.L.h1, 0.0f, null,
                composer, 25008, 104,
            )
            val closePainter = cNW.e2.h1(R.mipmap.lbd, composer, 6)
            val closeDescription = StringDecoder.decode("")
            val closeSize = 40f
            // The 40x40 image is a clickable area that calls onFirstClick. It is placed in the
            // card with an 8 padding.
            a6R.aFL_2.h1(
                closePainter, closeDescription,
                JVK.mu.p1(
                    androidx.compose.foundation.layout.fI.fE(
                        boxScope.h1(
                            androidx.compose.foundation.layout.lg.cv(
                                androidx.compose.foundation.layout.lg.p3(emptyModifier, closeSize),
                                closeSize,
                            ),
                            bUr.jf_2.L.fE,
                        ),
                        8f,
                    ),
                    false, onFirstClick, 63,
                ),
                null, null, 0.0f, null, composer, 48, 120,
            )
            val centerAlignment = bUr.jf_2.L.oN
            // The content column is centred in the card through the same boxScope.
            val columnModifier = boxScope.h1(emptyModifier, centerAlignment)
            val horizontalAlignment = bUr.jf_2.L.Cl
            StringDecoder.decode("Cn124:ko)81Lmrm783#o,,CwP48tu43f352,0C4u2o(l@3@LlC)8.n6(1")
            val verticalArrangement = a81.jf_2.fE
            // verticalArrangement is shared with the features column; only the horizontal
            // alignment differs.
            val columnPolicy = a81.Dz_2.h1(verticalArrangement, horizontalAlignment, composer, 48)
            StringDecoder.decode("Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982")
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.e2.fE(composer, columnModifier)
            StringDecoder.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // Content column node
            if (composer.applier !is Applier<*>) {
                app.util8.L.alr()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.cZ2.h1(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.cZ2.h1(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.cZ2.h1(composer, columnMaterialized, setModifier)
            StringDecoder.decode("CLnr5mf9t@u8l9k63#oC.w542:o")
            // The header's height is fixed at 140, and cornerRadius is passed into its padding
            // call.
            HeaderVisual(
                androidx.compose.foundation.layout.fI.mq(
                    androidx.compose.foundation.layout.lg.jh(emptyModifier, 140f), 0.0f,
                    cornerRadius, 0.0f, 0.0f, 13,
                ),
                StringDecoder.decode("am_gibnu.nlalsanm/m_ovsmie"), composer, 54,
            )
            val titleText = StringDecoder.decode("R niuBtign  S!eomglehlmn")
            val titleSize = Dimens.textUnit(20f, composer)
            val titleWeight = c4N.aa8.DB
            val titleAlign = de2.p1_2(3)
            val baseStyle = bGT.wN_2.oN(composer).fE
            // Title gradient from the first to the second color
            val gradientStops = arrayOf(
                Pair(0.0f, ccB.ZU(BaA.Kl_2.fE(4294863303L))),
                Pair(1.0f, ccB.ZU(BaA.Kl_2.fE(4290773086L))),
            )
            bvS.p1_2.cv(
                titleText, null, 0L, titleSize, null, titleWeight, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null,
                cX1.aoG.h1(baseStyle, ccB.Mm.L.cv(gradientStops, 0L, 9187343241974906880L, 0)),
                composer, 196614, 0, 64982,
            )
            // A 6-unit spacer between the title and the subtitle.
            Dimens.spacer(androidx.compose.foundation.layout.lg.cv(emptyModifier, 6f), composer)
            // bodySize (14) sets the subtitle and button text size and is also passed to the
            // features padding call.
            val bodySize = 14f
            val subtitleSize = Dimens.textUnit(bodySize, composer)
            val subtitleColor = ccB.ZU.cv
            bvS.p1_2.cv(
                StringDecoder.decode("Sia rgltntu! rdcatrfe eol aoyem  s"), null, subtitleColor, subtitleSize, null,
                null, null, 0L, null, de2.p1_2(3), 0L, 0, false, 0, 0, null, null, composer, 390, 0, 130546,
            )
            val featuresModifier = androidx.compose.foundation.layout.fI.jh(
                androidx.compose.foundation.layout.lg.tc(fillModifier),
                padding, bodySize, padding, 10,
            )
            val accentColor = ccB.ZU.fE
            // The features background uses accentColor, which the button label also uses.
            val featuresBackground = androidx.compose.foundation.L.cv(featuresModifier, accentColor, bik.lg.h1(padding))
            StringDecoder.decode("Cn124:ko)81Lmrm783#o,,CwP48tu43f352,0C4u2o(l@3@LlC)8.n6(1")
            val featuresPolicy = a81.Dz_2.h1(verticalArrangement, bUr.jf_2.L.wN, composer, 0)
            StringDecoder.decode("Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982")
            val featuresKeyHash = composer.compoundKeyHash
            val featuresLocals = composer.currentCompositionLocalMap
            val featuresMaterialized = androidx.compose.ui.e2.fE(composer, featuresBackground)
            StringDecoder.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // Features column node
            if (composer.applier !is Applier<*>) {
                app.util8.L.alr()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.cZ2.h1(composer, featuresPolicy, setMeasurePolicy)
            androidx.compose.runtime.cZ2.h1(composer, featuresLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != featuresKeyHash) {
                NodeUpdates.setCompositeKeyHash(featuresKeyHash, composer, featuresKeyHash, setKeyHash)
            }
            androidx.compose.runtime.cZ2.h1(composer, featuresMaterialized, setModifier)
            StringDecoder.decode("CLnr5mf9t@u8l9k63#oC.w542:o")
            // columnScope is needed to align the button node horizontally within the features
            // column.
            val columnScope = a81.Kl_2.h1
            // The first item passes null for its second text, and its flags differ from the two
            // items below.
            FeatureItem(R.mipmap.lhm, StringDecoder.decode("Gn sum ietot3?"), null, composer, 54, 4)
            FeatureItem(
                R.mipmap.lht, StringDecoder.decode("S ?arieesetmrravr"),
                StringDecoder.decode("Ytiusefeiriol g  e!ddrv"), composer, 438, 0,
            )
            FeatureItem(
                R.mipmap.lhr, StringDecoder.decode("Noswo ?h"), StringDecoder.decode("Irsutt!dnnfean "), composer,
                438, 0,
            )
            // The button is nested inside the features column because that node is still open
            // here. Its click calls onSecondClick.
            val buttonModifier = JVK.mu.p1(
                androidx.compose.foundation.layout.fI.fE(
                    columnScope.cv(
                        androidx.compose.foundation.layout.lg.Cl(androidx.compose.foundation.layout.lg.tc(emptyModifier)),
                        horizontalAlignment,
                    ),
                    15f,
                ),
                false, onSecondClick, 63,
            )
            val buttonPolicy = MeasurePolicies.create(
                "C(13tC,4orP3xo,1w2L33Bo3(2B:12.@70#)xk)f", boxAlignment, false,
                "Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982",
            )
            val buttonKeyHash = composer.compoundKeyHash
            val buttonLocals = composer.currentCompositionLocalMap
            val buttonMaterialized = androidx.compose.ui.e2.fE(composer, buttonModifier)
            StringDecoder.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // Button box node
            if (composer.applier !is Applier<*>) {
                app.util8.L.alr()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.cZ2.h1(composer, buttonPolicy, setMeasurePolicy)
            androidx.compose.runtime.cZ2.h1(composer, buttonLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                NodeUpdates.setCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            androidx.compose.runtime.cZ2.h1(composer, buttonMaterialized, setModifier)
            StringDecoder.decode("CLt7:w4k@.329o3xo#f86rB2")
            // The button image is fixed at 249x45, and the label is centred over it with boxScope.
            a6R.aFL_2.h1(
                cNW.e2.h1(R.mipmap.svo, composer, 6), StringDecoder.decode(""),
                androidx.compose.foundation.layout.lg.mq(emptyModifier, 249f, 45f), null, null, 0.0f, null,
                composer, 432, 120,
            )
            val buttonTextSize = Dimens.textUnit(bodySize, composer)
            val buttonTextModifier = boxScope.h1(emptyModifier, centerAlignment)
            bvS.p1_2.cv(
                StringDecoder.decode("N  tr yol inol anu r-,kft!w si"), buttonTextModifier, accentColor,
                buttonTextSize, null, null, null, 0L, null, de2.p1_2(3), 0L, 0, false, 0, 0, null, null, composer,
                390, 0, 130544,
            )
            // Five endNode calls match the five open nodes and close them in reverse order:
            // button, features, column, card, root. Removing or reordering one unbalances the node
            // stack.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
