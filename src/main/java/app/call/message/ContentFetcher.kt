/*
 * Fetches a user's content list through ContentApi, optionally keeping only entries whose
 * reviewStatus is "1". A null result stands for a blank user id, an unsuccessful response or a
 * thrown exception, and each failure except the blank id is logged.
 */
package app.call.message

import android.util.Log
import api.gson.ServiceFactory
import app.api3.ContentApi
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

object ContentFetcher {

        /**
         * The result can also be null on success when the response carries no list, and the filter
         * keeps that null.
         */
        suspend fun fetchContents(userid: String, onlyApprovedCovers: Boolean): List<ContentData>? {
            if (userid.isEmpty()) {
                return null
            }

            return try {
                val response = ServiceFactory.create(ContentApi::class.java, true, true).listContent(userid, 0, 1, 10)

                if (response.isSuccess) {
                    val list = response.data!!.list
                    if (onlyApprovedCovers) {
                        // Keep only entries whose reviewStatus is "1"
                        list?.filter { it.reviewStatus == "1" }
                    } else {
                        list
                    }
                } else {
                    // The whole response object is appended to the log message so its status
                    // fields can be inspected.
                    Log.e(StringDecoder.decode("AobteuyrlRismop"), StringDecoder.decode("rsndte:efutenq UeaoCtlseir ") + response)
                    null
                }
            } catch (e: Exception) {
                Log.e(StringDecoder.decode("AobteuyrlRismop"), StringDecoder.decode("rsn:UteCrtesrr eoeuetronq ") + e)
                null
            }
        }
}
