/*
 * Pairs a live id with an integer status read from JSON and gives value equality over both fields.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class LiveStatusInfo {
  constructor() {
    liveId = null
    // status stays 0 when the "status" key is missing.
    status = 0

  }

  @SerializedName("live_id")
  private val liveId: String?

  @SerializedName("status")
  private val status: Int

  fun getStatus(): Int {
    return status
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LiveStatusInfo) return false
    if (liveId != other.liveId) return false
    if (status != other.status) return false
    return true
  }

  fun getLiveId(): String? {
    return liveId
  }

  override fun hashCode(): Int {
    // Example: a null liveId and status 3 give 0 * 31 + 3 = 3.
    return (liveId?.hashCode() ?: 0) * 31 + status
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("SRnIigdo(eiuSplneldnavWriu="))
    appendField(builder,liveId, ",= tutssa")
    return appendIntChar(builder,status, ')')
  }
}
