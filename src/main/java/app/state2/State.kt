/*
 * An immutable value holding an optional title, a wrapped text and two optional suppliers, one of
 * a String and one of a Long, with value-style equals, hashCode and toString.
 */
package app.state2

import StringDecoder.StringDecoder as Debugging
import app.livecall.DebugFieldFormatter
import app.text.StringBuilders

public class State(
    public val title: String? = null,
    public val text: Wrapper? = null,
    public val image: kotlin.jvm.functions.Function0<String>? = null,
    public val progress: kotlin.jvm.functions.Function0<Long>? = null,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Debugging.decode("BmCouCcniaiaI(pfofkiicapgmDantonDiolugcBnkno=la"))
        DebugFieldFormatter.appendField(builder, title, ",lCceifndfr oRuoap=gelo")
        return builder.append(text).append(Debugging.decode(",ytneutr=eCoctdreo G")).append(image)
            .append(Debugging.decode(",ntserto=eCevidreo G")).append(progress).append(')').toString()
    }

    /**
     * Each null field counts as 0, so a State with all fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    /**
     * image and progress are compared by the function objects' own equals, so two States holding
     * distinct function instances are unequal unless those objects define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (progress != other.progress) return false
        return true
    }

    /** Holds the string value of [State.text]. */
    public class Wrapper(public val text: String) {
        override fun toString(): String = StringBuilders.appendAndClose(
            StringBuilder().append(Debugging.decode("Crn=eiuolerpofadu(lloCfgR")), text, ')'
        )

        override fun hashCode(): Int = text.hashCode()

        /**
         * Wrapper values are equal exactly when their strings are equal, matching hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wrapper) return false
            if (text != other.text) return false
            return true
        }
    }
}
