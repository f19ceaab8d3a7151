/*
 * Holds two optional string lists that Gson fills from the JSON keys log_paths and log_file_names,
 * and renders them as text.
 */
package app.files

import StringDecoder.StringDecoder
import app.text.ToStringHelper
import com.google.gson.annotations.SerializedName

data class LogFileConfig(

    @SerializedName("log_paths")
    private val logPaths: List<String>? = null,

    @SerializedName("log_file_names")
    private val logFileNames: List<String>? = null

) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Ealxsh=(Pgtto"))
        ToStringHelper.appendField(builder, logPaths, ",elmio=s FaNgel")
        // A null names list is appended as the literal text null.
        return builder
            .append(logFileNames)
            .append(StringDecoder.decode(")"))
            .toString()
    }

}
