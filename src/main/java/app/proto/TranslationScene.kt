/*
 * Numbers where a translation is shown: 0 is unset under proto3, then IM is 1, call is 2 and live
 * is 3.
 */
package app.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a translation is shown. Its adapter is TranslationSceneAdapter.
 */
public enum class TranslationScene(
  override val `value`: Int,
) : WireEnum {
  TRANSLATION_SCENE_NONE(0),
  TRANSLATION_SCENE_IM(1),
  TRANSLATION_SCENE_CALL(2),
  TRANSLATION_SCENE_LIVE(3),
  ;

  public companion object {
    /**
     * Takes the zero constant as the default and is cast to this enum's adapter type.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<TranslationScene> =
        TranslationSceneAdapter(TranslationScene::class, Syntax.PROTO_3, TRANSLATION_SCENE_NONE) as ProtoAdapter<TranslationScene>
  }
}
