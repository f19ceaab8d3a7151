/*
 * Handles only action 27. It reads a link from params and, if the link has a particular query
 * parameter, sets its type parameter to a value picked from request.type. It then hands the link
 * to LiveRoomActions with the request id.
 */
package app.game

import android.net.Uri
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import live.audit.LiveRoomActions
import org.json.JSONObject

class RewriteUrlTask(
    val actionId: Int,
    val request: AppContext,
    val params: JSONObject
) {

    fun execute() {
        // Any other action id returns at once, and nothing is opened.
        if (actionId != 27) {
            return
        }

        // request.type 2 picks the first encoded value, and any other type picks the second; the
        // choice is decoded on the line after next.
        val dashType = if (request.type == 2) "nraolm" else "wtcpa_ntnore"
        var url = params.optString(StringDecoder.decode("depniekL"))
        val typeValue = StringDecoder.decode(dashType)

        // url is reassigned only after the builder finishes, so if parsing or building throws, the
        // original link is opened unchanged.
        try {
            if (url.isNotEmpty()) {
                var uri = Uri.parse(url)
                val page = uri.getQueryParameter(StringDecoder.decode("paeg"))
                if (page != null) {
                    val builder = uri.buildUpon()
                    val typeParam = uri.getQueryParameter(StringDecoder.decode("tyep"))
                    if (typeParam != null) {
                        // When a type parameter already exists, the query is rebuilt without names
                        // equal to the literal "type". Other names keep every value, so
                        // "x=1&x=2&type=old" becomes "x=1&x=2" before the new value is appended.
                        builder.clearQuery()
                        for (name in uri.queryParameterNames) {
                            if (name != "type") {
                                for (value in uri.getQueryParameters(name)) {
                                    builder.appendQueryParameter(name, value)
                                }
                            }
                        }
                    }
                    builder.appendQueryParameter(StringDecoder.decode("tyep"), typeValue)
                    uri = builder.build()
                    url = uri.toString()
                }
            }
        } catch (e: Exception) {
        }

        // An empty link, whether missing from params or empty as given, opens nothing.
        if (url.isNotEmpty()) {
            ServiceLocator.get(LiveRoomActions::class.java).openUrl(request.id, url)
        }
    }
}
