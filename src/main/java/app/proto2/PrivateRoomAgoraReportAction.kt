package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Audio or video switch reported from a private room.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomAgoraReportAction(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE(0),
  PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_ON(1),
  PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_OFF(2),
  PRIVATE_ROOM_VIDEO_REPORT_ACTION_VIDEO_ON(3),
  PRIVATE_ROOM_VIDEO_REPORT_ACTION_VIDEO_OFF(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomAgoraReportAction> = object : EnumAdapter<PrivateRoomAgoraReportAction>(
      PrivateRoomAgoraReportAction::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomAgoraReportAction? = PrivateRoomAgoraReportAction.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomAgoraReportAction? = entries.firstOrNull { it.value == `value` }
  }
}
