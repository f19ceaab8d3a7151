/*
 * Holds a gift together with the scroll-number view showing it and three integer counters, as a
 * mutable data class with a hand-built toString.
 */
package gift.display

import TextFormat.BuilderAppender as StringBuilders
import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView

/**
 * 礼物与其滚动数字控件的状态。
 */
data class GiftScrollState(
    var numberView: MultiScrollNumberTextView? = null,
    var amount: Int = 0,
    var count: Int = 0,
    var itemId: Int = 0,
    var gift: StreamerGift = StreamerGift(),
) {

    /**
     * Replaces the generated toString by appending decoded labels and each property in turn,
     * closing with the gift and a parenthesis. equals and hashCode still cover all five
     * properties, view included.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("SNioteeaurrciranetebommabmVDAt=umoCnw("))
        builder.append(numberView)
        builder.append(StringDecoder.decode(",= uebnrm"))
        StringBuilders.appendIntAndText(builder, amount, ",uormlaNet bt=")
        StringBuilders.appendIntAndText(builder, count, ",otii=opns ")
        StringBuilders.appendIntAndText(builder, itemId, ", item=")
        return builder.append(gift).append(')').toString()
    }
}
