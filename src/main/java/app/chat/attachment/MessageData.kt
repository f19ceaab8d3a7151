/*
 * Carries the thirteen values of a moment notification as an immutable value. The string form is
 * built by appending each field after its own label text through static appender helpers, ending
 * with a closing step.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import ToStringHelper.IntFieldAppender as ClosingAppender
import ToStringHelper.IntFieldAppender
import ToStringHelper.IntFieldAppender as LongFieldAppender

data class MessageData(
    val type: String?,
    val contentId: String?,
    val title: String?,
    val sender: String?,
    val count: Int,
    val level: Int,
    val time: Long,
    val duration: Long,
    val text: String?,
    val hint: String?,
    val label:String?,
    val content: String?,
    val extra: String?
) {
    /**
     * Replaces the generated data class string. Fields are appended in constructor order except
     * title, which is not included, and extra is written last by appendAndClose with ')' as its
     * closing character.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Mmaa=mh(nttettonmmoeCaAeepttDtnyc"))
        FieldAppender.appendString(builder, type, ",ud =i")
        FieldAppender.appendString(builder, contentId, ",mkinca'=n e")
        FieldAppender.appendString(builder, sender, "'ea,le=cLh vs")
        // LongFieldAppender and ClosingAppender are import aliases of IntFieldAppender, so the Int
        // and Long appends and the closing step all go through one class.
        IntFieldAppender.appendInt(builder, count, ",Lpleicees ve=")
        IntFieldAppender.appendInt(builder, level, ",tmocmn=de I")
        LongFieldAppender.appendLong(builder, time, ",Inet=omdm ")
        LongFieldAppender.appendLong(builder, duration, ",Tm tx=otnmee")
        FieldAppender.appendString(builder, text, ",PmUno=l ecimrt")
        FieldAppender.appendString(builder, hint, ", ielt=t")
        FieldAppender.appendString(builder, label, ",tn=ctn eo")
        FieldAppender.appendString(builder, content, ",nlpi=edke ")
        return ClosingAppender.appendAndClose(builder, extra, ')')
    }
}
