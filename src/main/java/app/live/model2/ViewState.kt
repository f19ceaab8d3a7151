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
        /**
         * The bag screen's names for the same seven slots, in the same order (RoomBackgroundFragment
         * builds and reads the entry with these): the lock flag, item id, icon, resource url,
         * animation url, worn flag and required level. The trailing parameter only keeps this
         * constructor's JVM signature apart from the primary one.
         */
        constructor(
            isLock: Boolean,
            itemId: String,
            icon: String,
            rscUrl: String,
            animUrl: String,
            isNowWearing: Boolean,
            requireLevel: Int,
            @Suppress("UNUSED_PARAMETER") bagEntry: Unit = Unit,
        ) : this(isLock, itemId, icon, rscUrl, animUrl, isNowWearing, requireLevel)

        val isLock: Boolean get() = visible
        val itemId: String get() = title
        val icon: String get() = subtitle
        val rscUrl: String get() = imageUrl
        val animUrl: String get() = label
        val isNowWearing: Boolean get() = selected
        val requireLevel: Int get() = count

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
            fI.appendFlagAndLabel(builder, visible, ",iesiWr=ga n")
            fI.appendFlagAndLabel(builder, selected, ",ervie=l ueLqer")
            // count is the last field. finishWithInt appends it and the ')'.
            return FieldTailAppender.finishWithInt(builder, count, ')')
        }
    }
    /**
     * Stateless singleton with no fields. Equality is identity.
     */
    object Idle : ViewState()
}
