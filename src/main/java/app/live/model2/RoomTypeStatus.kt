/*
 * Maps a numeric room type to a status string from JSON, and isStatusEnabled reads that status as
 * a flag.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class RoomTypeStatus {
  constructor() {
    roomType = 0
    status = null

  }

  @SerializedName("room_type")
  private val roomType: Int

  @SerializedName("status")
  private val status: String?

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoomTypeStatus) return false
    if (roomType != other.roomType) return false
    if (status != other.status) return false
    return true
  }

  fun isStatusEnabled(): Boolean {
    // Only the exact string "1" enables; null, "0", "true" or " 1" all give false.
    return status == "1"
  }

  override fun hashCode(): Int {
    // Example: roomType 2 with a null status hashes to 31 * 2 + 0 = 62.
    var result = roomType
    result = 31 * result + (status?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("UCfyiITvo=fmoonenLsorprgie(e"))
    appendInt(builder,roomType, ",= tutssa")
    return appendStringChar(builder,status, ')')
  }

}
