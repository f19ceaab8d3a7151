/*
 * Gson-mapped download payload made of a URL, an identifier, request headers and a mutable
 * attachment list, with a hand-built toString.
 */
package app.download2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder
import FieldFormatter.BuilderAppender as TextAppender

data class DownloadPayload(
    @field:SerializedName("url") val url: String? = StringDecoder.decode(""),
    @field:SerializedName("uuid") val uuid: String? = null,
    @SerializedName("header") val headers: Map<String, String>? = null,
    @SerializedName("attachment_urls") var attachments: MutableList<Attachment>? = null
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("DUolll(darrnwuo="))
        TextAppender.appendText(builder, url, ", uuid=")
        TextAppender.appendText(builder, uuid, ",t eqraseHeerdu=")
        // headers and attachments are appended through their own toString, and a null value prints
        // as the text null.
        return builder.append(headers).append(StringDecoder.decode(",m=eaUctsl atntrh")).append(attachments)
            .append(StringDecoder.decode(")")).toString()
    }
}
