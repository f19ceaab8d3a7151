package app.popup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which users a change-app-icon popup targets (PopupInfo.change_app_icon_crowd).
 * CHANGE_APP_ICON_CROWD_NONE (0) is the unset value, left out of the encoding.
 */
public enum class ChangeAppIconCrowd(
  override val `value`: Int,
) : WireEnum {
  CHANGE_APP_ICON_CROWD_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeAppIconCrowd> = object : EnumAdapter<ChangeAppIconCrowd>(
      ChangeAppIconCrowd::class,
      Syntax.PROTO_3,
      CHANGE_APP_ICON_CROWD_NONE
    ) {
      override fun fromValue(`value`: Int): ChangeAppIconCrowd? = ChangeAppIconCrowd.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ChangeAppIconCrowd? = entries.firstOrNull { it.value == `value` }
  }
}
