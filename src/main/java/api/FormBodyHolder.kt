package api

import okhttp3.FormBody

object FormBodyHolder {

    /**
     * Built once on first use, so every caller shares one form body with no fields.
     */
    val formLazy = lazy {
        FormBody.Builder().build()
    }

    fun getEmptyFormBody(): FormBody = formLazy.value

}
