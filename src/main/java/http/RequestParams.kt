package http

import api.FormBodyHolder
import okhttp3.FormBody

/** The request bodies of the plain API calls: the common fields are added to every request by the client. */
object RequestParams {
    /** A body with no fields of its own (the client's common fields only). */
    @JvmStatic
    fun common(): FormBody = FormBodyHolder.getEmptyFormBody()
}
