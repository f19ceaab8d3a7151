package api.activity

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where an activity redirect is shown. Proto3 enum: 0 is the value of an unset field.
 */
public enum class ActivityRedirectScene(
  override val `value`: Int,
) : WireEnum {
  ACTIVITY_REDIRECT_SCENE_NONE(0),
  ACTIVITY_REDIRECT_SCENE_IM(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityRedirectScene> = ActivityRedirectSceneAdapter(
      ActivityRedirectScene::class,
      Syntax.PROTO_3,
      ACTIVITY_REDIRECT_SCENE_NONE
    ) as ProtoAdapter<ActivityRedirectScene>

    /** The constant with this wire number, or null for a number this version does not know. */
    @JvmStatic
    public fun fromValue(`value`: Int): ActivityRedirectScene? = entries.firstOrNull { it.value == `value` }
  }
}
