/*
 * Gson model carrying a live's id and its applicant count, read from live_id and applicant_cnt.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec

data class LiveApplicantInfo(

    @SerializedName("applicant_cnt")
    val applicantCount: Int = 0,

    @SerializedName("live_id")
    val liveId: String? = StringCodec.decode("")
)
