package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of an anchor avatar change notice.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class AnchorChangeAvatarNotifyType(
  override val `value`: Int,
) : WireEnum {
  ANCHOR_CHANGE_AVATAR_NOTIFY_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnchorChangeAvatarNotifyType> = object : EnumAdapter<AnchorChangeAvatarNotifyType>(
      AnchorChangeAvatarNotifyType::class,
      Syntax.PROTO_3,
      ANCHOR_CHANGE_AVATAR_NOTIFY_NONE
    ) {
      override fun fromValue(`value`: Int): AnchorChangeAvatarNotifyType? = AnchorChangeAvatarNotifyType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): AnchorChangeAvatarNotifyType? = entries.firstOrNull { it.value == `value` }
  }
}
