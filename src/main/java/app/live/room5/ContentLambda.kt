/*
 * Builds a rank screen. First comes a box with a rounded two-colour gradient background, holding
 * an icon from R.mipmap.skl and then RankHeader for content. After it comes a column of RankIntro,
 * RewardRules and RankTerms, separated by 6f spacers. Each node is emitted by hand in the same
 * order: check the applier, open the node, set its measure policy, locals, key hash and modifier,
 * then emit children. The build runs only on the first branch of invoke; otherwise r.XT() is the
 * only call.
 */
package app.live.room5

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cZ2
import androidx.compose.ui.Modifier
import app.wire.render.Alignments
import app.appender.ListAppender
import app.colorutil.ColorParser
import app.composeruntime.ComposeRuntimeUtils
import app.dispatch2.AppUtils
import app.graphics.BrushValue
import app.graphics.ColorValue
import app.icon.IconPainter
import app.insets.InsetPadding
import StringDecoder.StringDecoder as StringCodec
import app.layoutpolicy.Arrangements
import app.layoutpolicy.BoxPolicies
import app.layoutpolicy.ColumnPolicies
import app.resource.PainterResources
import app.shape.RoundedShapes
import app.uinode.UiNodes
import com.prirerex.lite.vibe.app.R

class ContentLambda : Function2<Composer, Int, Unit> {
    constructor(content: () -> Unit) {
        this.content = content
    }

    val content: Function0<Unit>
    override operator fun invoke(r: Composer, o1: Int) {
        // Tests the low two bits of o1. The screen is built unless they equal 2 and r.vz() also
        // returns true. For example, o1 = 6 gives 2 and so depends on r.vz(), while o1 = 7 gives 3
        // and always builds.
        if ((o1 and 3) != 2 || !r.vz()) {
            val modifier: Modifier = Modifier
            // This one FillElement is reused as the base of the background chain, as the icon
            // modifier and as the start of the column modifier chain.
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.lg.h1
            val sized: Modifier = androidx.compose.foundation.layout.lg.jf(fillMaxSize, 0.0f, 574, 1)
            val colors = arrayOf(
                ColorValue(ColorParser.fromArgb(4294958269L)),
                ColorValue(ColorParser.fromArgb(4294965748L))
            )
            val gradient = BrushValue.Factory.gradient(AppUtils.toList(colors), 0f, 14)
            val dp16 = 16f
            // dp16 is the rounded shape's size here and is passed again to the column modifier
            // chain, so changing it affects both.
            val background: Modifier = androidx.compose.foundation.L.h1(sized, gradient, RoundedShapes.create(dp16), 4)
            StringCodec.decode("C(13tC,4orP3xo,1w2L33Bo3(2B:12.@70#)xk)f")
            val boxPolicy = BoxPolicies.forAlignment(Alignments.Factory.BOX_CONTENT, false)
            StringCodec.decode("Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982")
            val keyHash: Int = r.aa4()
            val localMap = r.Cl()
            val boxModifier: Modifier = androidx.compose.ui.e2.fE(r, background)
            val nodeFactory = UiNodes.Factory.CONSTRUCTOR
            StringCodec.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // The node is emitted only when r.p3() is an Applier; if throwInvalidApplier returns,
            // the explicit KotlinNothingValueException still stops the build here.
            if (r.p3() !is Applier<*>) {
                ComposeRuntimeUtils.throwInvalidApplier()
                throw KotlinNothingValueException()
            }
            r.Q9()
            if (r.jh()) {
                r.Ui(nodeFactory)
            } else {
                r.wP()
            }
            val setMeasurePolicy = UiNodes.Factory.SET_MEASURE_POLICY
            cZ2.h1(r, boxPolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = UiNodes.Factory.SET_LOCALS
            cZ2.h1(r, localMap, setResolvedCompositionLocals)
            val setCompositeKeyHash = UiNodes.Factory.SET_KEY_HASH
            // The key hash setter runs when r.jh() is true, or when r.Kn() differs from the hash
            // read before the node was opened, so an unchanged hash is not written again.
            if (r.jh() || r.Kn() != keyHash) {
                ListAppender.apply(keyHash, r, keyHash, setCompositeKeyHash)
            }
            val setModifier = UiNodes.Factory.SET_MODIFIER
            cZ2.h1(r, boxModifier, setModifier)
            StringCodec.decode("CLt7:w4k@.329o3xo#f86rB2")
            val painter = PainterResources.load(R.mipmap.skl, r, 0)
            val tint: Long = ColorValue.DEFAULT_TINT
            IconPainter.draw(painter, StringCodec.decode(""), fillMaxSize, tint, r, 3504, 0)
            RankHeader(content, r, 0)
            // The column modifier starts from the FillElement through fI.mq, is combined with
            // InsetPadding.current(r) by InsetPadding.apply, and goes through fI.mq again with
            // dp16 as its fourth float.
            val columnModifier: Modifier = androidx.compose.foundation.layout.fI.mq(
                InsetPadding.apply(
                    androidx.compose.foundation.layout.fI.mq(fillMaxSize, 0.0f, 48f, 0.0f, 0.0f, 13),
                    InsetPadding.current(r)
                ), 0.0f, 0.0f, 0.0f, dp16, 7
            )
            StringCodec.decode("Cn124:ko)81Lmrm783#o,,CwP48tu43f352,0C4u2o(l@3@LlC)8.n6(1")
            val columnPolicy = ColumnPolicies.create(Arrangements.VERTICAL_DEFAULT, Alignments.Factory.COLUMN_CONTENT, r, 0)
            StringCodec.decode("Ct)L3LtCP@85.h(23ymu35u(,,af2@ko2oy3#13a7LL!t67r0)0:9982")
            val columnKeyHash: Int = r.aa4()
            val columnLocalMap = r.Cl()
            val columnMaterialized: Modifier = androidx.compose.ui.e2.fE(r, columnModifier)
            StringCodec.decode("Cbs(@:b9Roe59lgse27ajld1p#a)0eCo5s(oLtm4kpCp,.Ps1g1Ceomie3)uoN")
            // The column repeats the box's node sequence with its own policy, locals, key hash and
            // modifier, reusing the same node factory and setter keys.
            if (r.p3() !is Applier<*>) {
                ComposeRuntimeUtils.throwInvalidApplier()
                throw KotlinNothingValueException()
            }
            r.Q9()
            if (r.jh()) {
                r.Ui(nodeFactory)
            } else {
                r.wP()
            }
            cZ2.h1(r, columnPolicy, setMeasurePolicy)
            cZ2.h1(r, columnLocalMap, setResolvedCompositionLocals)
            if (r.jh() || r.Kn() != columnKeyHash) {
                ListAppender.apply(columnKeyHash, r, columnKeyHash, setCompositeKeyHash)
            }
            cZ2.h1(r, columnMaterialized, setModifier)
            StringCodec.decode("CLnr5mf9t@u8l9k63#oC.w542:o")
            RankIntro(r, 0)
            val dp6 = 6f
            AppUtils.spacer(androidx.compose.foundation.layout.lg.cv(modifier, dp6), r)
            RewardRules(r, 0)
            AppUtils.spacer(androidx.compose.foundation.layout.lg.cv(modifier, dp6), r)
            RankTerms(r, 0)
            r.I7()
            r.I7()
        } else {
            r.XT()
        }
    }

}
