package app.live.model2

import androidx.compose.runtime.fI
import fieldtails.FieldTailAppender
import StringDecoder.StringDecoder as StringCodec
import stringfields.StringFieldAppender

sealed class ViewState {
    data class Content(
        val visible: Boolean,
        val title: String,
        val subtitle: String,
        val imageUrl: String,
        val label: String,
        val selected: Boolean,
        val count: Int,
    ) : ViewState() {
        // Text fields are hashed before the flags, unlike the constructor order.
        override fun hashCode(): Int {
            // Uses every constructor property, as the generated equals does, so equal instances
            // still hash equally.
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + label.hashCode()
            // Boolean.hashCode yields 1231 for true and 1237 for false.
            result = 31 * result + visible.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + count
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringCodec.decode("Daadit=("))
            StringFieldAppender.appendField(builder, title, ",regU=mila ")
            StringFieldAppender.appendField(builder, subtitle, ",Uaedtl=li r")
            StringFieldAppender.appendField(builder, imageUrl, ",lr=ami Un")
            StringFieldAppender.appendField(builder, label, ",= scoikL")
            fI.mq(builder, visible, ",iesiWr=ga n")
            fI.mq(builder, selected, ",ervie=l ueLqer")
            // count is the last field. finishWithInt appends it and the ')'.
            return FieldTailAppender.finishWithInt(builder, count, ')')
        }
    }
    /**
     * Stateless singleton with no fields. Equality is identity.
     */
    object Idle : ViewState()
}
