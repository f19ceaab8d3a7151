/*
 * Holds a free-seconds count and an optional ticket list read from JSON by their SerializedName
 * keys, with value equality over both fields.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class FreeTicketInfo {
  @SerializedName("free_sec")
  private val freeSec: Int

  @SerializedName("ticket_list")
  private val ticketList: List<TicketInfo>?

  constructor() {
    // Gson calls this no-arg constructor before it fills the fields, so a payload without
    // "free_sec" leaves 0 and one without "ticket_list" leaves null.
    freeSec = 0
    ticketList = null
  }

  fun getTicketList(): List<TicketInfo>? {
    return ticketList
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FreeTicketInfo) return false
    if (freeSec != other.freeSec) return false
    if (ticketList != other.ticketList) return false
    return true
  }

  fun getFreeSec(): Int {
    return freeSec
  }

  override fun hashCode(): Int {
    var result = freeSec
    // Example: freeSec 5 with a null list gives 31 * 5 + 0 = 155.
    result = 31 * result + (ticketList?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("Tneefc(keo=SgircCtefi"))
    appendInt(builder,freeSec, ",Lc ts=itetik")
    return finish(builder,ticketList,')')
  }
}
