/*
 * Holds a room's PK snapshot, all passed in through the constructor: the LiveMode, the target and
 * own anchor info, and the countdown. Because it implements Serializable, every non-null field
 * must also be serializable when an instance is written.
 */
package app.live.model2

import android.text.TextUtils
import com.prirerex.lite.vibe.app.lib_commons.model.live.PKTargetAnchorInfo
import java.io.Serializable
import StringDecoder.StringDecoder

class PkRoomState(
  private var roomMode: LiveMode,
  private var targetAnchorInfo: PKTargetAnchorInfo?,
  private var selfAnchorInfo: PKTargetAnchorInfo?,
  private var pkTime: CountdownInfo?
) : Serializable {

  fun getPkTime(): CountdownInfo? {
    return pkTime
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PkRoomState) return false
    if (roomMode != other.roomMode) return false
    if (targetAnchorInfo != other.targetAnchorInfo) return false
    if (selfAnchorInfo != other.selfAnchorInfo) return false
    if (pkTime != other.pkTime) return false
    return true
  }

  fun getRoomMode(): LiveMode {
    return roomMode
  }

  /**
   * Parses the target anchor's anchorUid text to an Int. With no target or a null anchorUid, the
   * decoded fallback goes through the same isEmpty check. An empty value yields 0, and a
   * non-numeric value makes toInt throw NumberFormatException.
   */
  fun getTargetUid(): Int {
    val uid = targetAnchorInfo?.anchorUid ?: StringDecoder.decode("")
    if (!TextUtils.isEmpty(uid)) {
      return uid.toInt()
    }
    return 0
  }

  override fun hashCode(): Int {
    var result = roomMode.hashCode()
    result = 31 * result + (targetAnchorInfo?.hashCode() ?: 0)
    result = 31 * result + (selfAnchorInfo?.hashCode() ?: 0)
    result = 31 * result + (pkTime?.hashCode() ?: 0)
    return result
  }

  fun getSelfAnchorInfo(): PKTargetAnchorInfo? {
    return selfAnchorInfo
  }

  fun getTargetAnchorInfo(): PKTargetAnchorInfo? {
    return targetAnchorInfo
  }

  fun isPkLive(): Boolean {
    // Only LiveMode.PK_LIVE counts; every other mode returns false.
    return roomMode == LiveMode.PK_LIVE
  }

  override fun toString(): String {
    // String concatenation renders null anchor info or a null pkTime as the text null.
    return (StringDecoder.decode("SoowIMhrt(cmm=oofoeoRdni") + this.roomMode
        + StringDecoder.decode(",Afent=hr Iroacntog") + this.targetAnchorInfo
        + StringDecoder.decode(",c=hsIAeof frolnn") + this.selfAnchorInfo
        + StringDecoder.decode(",= kmipeT") + this.pkTime + ")")
  }
}
