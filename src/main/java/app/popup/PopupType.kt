// 8 and 9 (MALL_TASK_REWARD_RECEIVE, CLOSE_NO_SUITABLE_AVATAR): numbered after the others in the order their callers
// (ShowRewardPopup, UploadViewModel) name them; the tree gives no number for them.
package app.popup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of popup the server asks the app to show. POPUP_TYPE_NONE (0) is the unset value.
 */
public enum class PopupType(
  override val `value`: Int,
) : WireEnum {
  POPUP_TYPE_NONE(0),
  POPUP_TYPE_CHANGE_APP_ICON_NOTICE(1),
  POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE(2),
  POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR_EDIT(3),
  POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE(4),
  POPUP_TYPE_RECHARGE_ACTIVITY_REWARD_NOTICE(5),
  POPUP_TYPE_VIDEO_CHAT_ROOM_PAY_TAKE_MIC_NOTICE(6),
  POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE(7),
  POPUP_TYPE_MALL_TASK_REWARD_RECEIVE(8),
  POPUP_TYPE_CLOSE_NO_SUITABLE_AVATAR(9),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PopupType> = object : EnumAdapter<PopupType>(
      PopupType::class,
      Syntax.PROTO_3,
      POPUP_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): PopupType? = PopupType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PopupType? = entries.firstOrNull { it.value == `value` }
  }
}
