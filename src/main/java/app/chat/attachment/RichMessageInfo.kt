/*
 * Presents nine string fields of a rich message. Each field is backed by a LazyProperty holding
 * the payload, its own key, the String class and a default lambda. toString joins the fields with
 * label text between them.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import app.lazy.LazyProperty
import json.JsonObject

class RichMessageInfo(val payload:JsonObject?) {
    val title:String by LazyProperty(payload, StringDecoder2.decode("tltei"), String::class.java){StringDecoder2.decode("")}
    val subtitle:String by LazyProperty(payload, StringDecoder2.decode("bnearn"), String::class.java){StringDecoder2.decode("")}
    val body:String by LazyProperty(payload, StringDecoder2.decode("content"), String::class.java){StringDecoder2.decode("")}
    val footer:String by LazyProperty(payload, StringDecoder2.decode("cv_2nneott"), String::class.java){StringDecoder2.decode("")}
    val hint:String by LazyProperty(payload, StringDecoder2.decode("jtupetmx_"), String::class.java){StringDecoder2.decode("")}
    val link:String by LazyProperty(payload, StringDecoder2.decode("jupruml_"), String::class.java){StringDecoder2.decode("")}
    val scene:String by LazyProperty(payload, StringDecoder2.decode("sneec"), String::class.java){StringDecoder2.decode("")}
    val extra:String by LazyProperty(payload, StringDecoder2.decode("ertax"), String::class.java){StringDecoder2.decode("")}
    val note:String by LazyProperty(payload, StringDecoder2.decode("niyitftel_ot"), String::class.java){StringDecoder2.decode("")}


    /**
     * Mixes FieldAppender calls with plain appends. link, scene and note are appended as raw
     * values, extra goes through appendString with a trailing label, and footer does not appear in
     * the output.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder2.decode("ttei l"))
            FieldAppender.appendString(this, title, " bnrea n")
            FieldAppender.appendString(this, subtitle, "  cnneott")
            FieldAppender.appendString(this, body, " xt_e mutpj")
            FieldAppender.appendString(this, hint, " lr u_pjum")
            // link has no separate label; it follows directly after the text appended with hint.
            append(link)
            append(StringDecoder2.decode(" scene "))
            append(scene)
            append(StringDecoder2.decode(" extra "))
            FieldAppender.appendString(this, extra, ",iinel:tTyotf")
            append(note)
        }.toString()
    }
}
