/*
 * Holds the settings for a popup (text fields, confirm and cancel callbacks, and an anchor-view
 * supplier) as a data class whose toString is written by hand.
 */
package app.dialog3

import android.content.Context
import android.view.View
import FieldFormatter.BuilderAppender as LabelAppender
import StringDecoder.StringDecoder as StringDecoder2

data class PopupConfig(
    val context: Context,
    var title: String?,
    var subtitle: String?,
    var message: String?,
    var onConfirm: (() -> Unit)?,
    var buttonText: String?,
    var onCancel: (() -> Unit)?,
    var anchor: (() -> View)?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        // The text is built strictly in field order, with a decoded string between each pair of
        // values, so adding or reordering a field means keeping this whole sequence aligned.
        builder.append(StringDecoder2.decode("CaVdenrlxiecmd(owtgrleonimtiuooaC=BD"))
        builder.append(context)
        builder.append(StringDecoder2.decode(", ielt=t"))
        LabelAppender.appendWithLabel(builder, title, ",tn=ctn eo")
        LabelAppender.appendWithLabel(builder, subtitle, ",yoptnrtaeu CtmiBn=torn")
        LabelAppender.appendWithLabel(builder, message, ",anoBcmliiy ourPrt=ktnC")
        // onConfirm, onCancel and anchor are appended directly, so each contributes its own
        // toString.
        builder.append(onConfirm)
        builder.append(StringDecoder2.decode(",an=roettBnusCdcet notony"))
        LabelAppender.appendWithLabel(builder, buttonText, ",nt=dnnBkrcyoooSil ctueCa")
        return builder.append(onCancel).append(StringDecoder2.decode(",oerCw elaurit=intxnVedteB")).append(anchor).append(')').toString()
    }
}
