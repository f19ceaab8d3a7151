/*
 * Shares one empty form request body, built on first use and then reused.
 */
package api

import okhttp3.FormBody

object FormBodyHolder {

    @JvmField
    val formLazy = lazy {
        FormBody.Builder().build()
    }

    @JvmStatic
    fun getEmptyFormBody(): FormBody = formLazy.value

}
