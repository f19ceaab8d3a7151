/*
 * Describes a live room's hint result: the room id, a uid, a coin count, a won-hint message and
 * the list of won hints, parsed from JSON. hasMatchingHint ties it to the signed-in user by
 * comparing each hint's anchorUid with UserManager.getUid(). The other members are getters plus
 * value equality over all five fields.
 */
package app.live.model2

import app.user3.UserManager
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class LiveHintInfo {
  constructor() {
    liveId = null
    uid = null
    // coins is a non-null Long and stays 0 when the payload lacks "coins", while the other fields
    // stay null.
    coins = 0
    wonHintMsg = null
    wonHints = null
  }

  @SerializedName("live_id")
  private val liveId: String?

  @SerializedName("uid")
  private val uid: String?

  @SerializedName("coins")
  private val coins: Long

  @SerializedName("won_hint_msg")
  private val wonHintMsg: String?

  @SerializedName("won_hints")
  private val wonHints: List<AnchorShowInfo>?
  fun getCoins(): Long {
    return coins
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LiveHintInfo) return false
    if (liveId != other.liveId) return false
    if (uid != other.uid) return false
    if (coins != other.coins) return false
    if (wonHintMsg != other.wonHintMsg) return false
    if (wonHints != other.wonHints) return false
    return true
  }

  fun getWonHintMsg(): String? {
    return wonHintMsg
  }

  // True when one of the won hints carries the current user's uid.
  fun hasMatchingHint(): Boolean {
    // A null or empty list returns false without asking UserManager for the uid.
    if (wonHints?.isNotEmpty() == true) {
      val currentUid = UserManager.getUid()
      // The comparison uses ==, so a null anchorUid matches only when the current uid is also
      // null; find stops at the first match.
      return wonHints.find { it.anchorUid == currentUid } != null
    }
    return false
  }

  override fun hashCode(): Int {
    var result = liveId?.hashCode() ?: 0
    result = 31 * result + (uid?.hashCode() ?: 0)
    result = 31 * result + coins.hashCode()
    result = 31 * result + (wonHintMsg?.hashCode() ?: 0)
    result = 31 * result + (wonHints?.hashCode() ?: 0)
    return result
  }

  fun getLiveId(): String? {
    return liveId
  }

  fun getUid(): String? {
    return uid
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("Mdve(csRir=epildawITi"))
    appendField(builder,liveId, ",ud =i")
    appendField(builder,uid, ", osnc=i")
    appendLong(builder,coins, ",gs=htn Mi")
    appendField(builder,wonHintMsg, ",T=iaLonts hspcir")
    return finish(builder,wonHints,')')
  }
}
