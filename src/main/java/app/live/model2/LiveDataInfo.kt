/*
 * Models a live-room data push: a live id, a list of RankEntry2 rows, an update timestamp, and
 * seat position and uid, all nullable and read from JSON. Equality, hashing and toString use only
 * liveId, data and updateAt, so two instances that differ only in position or uid compare equal.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class LiveDataInfo {
  /**
   * Gson invokes this no-arg constructor, so absent keys stay null; position and uid start null
   * from their own initializers, which run as part of this construction.
   */
  constructor()  {
    liveId = null
    data = null
    updateAt = null

  }

  @SerializedName("live_id")
  private val liveId: String?

  @SerializedName("data")
  private val data: List<RankEntry2>?

  @SerializedName("update_at")
  private val updateAt: Long?

  fun getLiveId(): String? {
    return liveId
  }

  // Seat position and seat user of a seat update (MelraRaRoomHolder's events 4150/4151 read them);
  // the JSON key names are not given by the tree.
  @SerializedName("position")
  private val position: Int? = null

  @SerializedName("uid")
  private val uid: String? = null

  fun getPosition(): Int? = position

  fun getUid(): String? = uid

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LiveDataInfo) return false
    if (liveId != other.liveId) return false
    if (data != other.data) return false
    if (updateAt != other.updateAt) return false
    return true
  }

  fun getUpdateAt(): Long? {
    return updateAt
  }

  fun getData(): List<RankEntry2>? {
    return data
  }

  override fun hashCode(): Int {
    var result = liveId?.hashCode() ?: 0
    result = 31 * result + (data?.hashCode() ?: 0)
    result = 31 * result + (updateAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("MelcdImvoepi(acnUe=dtIi"))
    appendField(builder,liveId, ",Ic of=nemino")
    appendList(builder,data, ",Atae=putd ")
    // StringBuilder.append writes the text null for a null Long, so a missing timestamp still
    // yields a closed string.
    builder.append(updateAt)
    builder.append(')')
    return builder.toString()
  }
}
