package app.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum IntimacyScene of the relation protocol (IntimacyScene is the name this package's messages use):
 * where intimacy was gained; INTIMACY_SCENE_NONE is unset. Only the default constant is known here; a number this version does not know decodes to
 * null, which the messages keep as an unknown field.
 */
public enum class IntimacyScene(
  override val `value`: Int,
) : WireEnum {
  INTIMACY_SCENE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyScene> = object : EnumAdapter<IntimacyScene>(IntimacyScene::class, Syntax.PROTO_3, INTIMACY_SCENE_NONE) {
      override fun fromValue(`value`: Int): IntimacyScene? = IntimacyScene.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IntimacyScene? = entries.firstOrNull { it.value == `value` }
  }
}
