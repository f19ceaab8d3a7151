/*
 * Gson-mapped description of one downloadable attachment, with a hand-built toString that joins
 * label fragments and field values.
 */
package app.download2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder
import FieldFormatter.BuilderAppender as TextAppender

data class Attachment(
    @SerializedName("url")
    val url: String? = null, // 只读属性

    @SerializedName("filename")
    var filename: String? = null,

    @SerializedName("is_audio_track")
    private val audioTrack: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Anle=Uaurmht(ttlcr"))
        TextAppender.appendText(builder, url, ",mnea=ifel ")
        TextAppender.appendText(builder, filename, ",oiads=k urTAci")
        return builder.append(audioTrack).append(StringDecoder.decode(")")).toString()
    }
}
