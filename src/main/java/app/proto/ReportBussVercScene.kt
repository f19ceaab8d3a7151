/*
 * Numbers the scene a report is sent from: 0 is unset under proto3, 1 is app start and 2 is app
 * home.
 */
package app.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene a report is sent from. Its adapter is ReportBussVercSceneAdapter.
 */
public enum class ReportBussVercScene(
  override val `value`: Int,
) : WireEnum {
  REPORT_BUSS_VERC_SCENE_NONE(0),
  REPORT_BUSS_VERC_SCENE_APP_START(1),
  REPORT_BUSS_VERC_SCENE_APP_HOME(2),
  ;

  public companion object {
    /**
     * Uses the zero constant as the default and is cast to this enum's adapter type.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<ReportBussVercScene> =
        ReportBussVercSceneAdapter(ReportBussVercScene::class, Syntax.PROTO_3, REPORT_BUSS_VERC_SCENE_NONE) as ProtoAdapter<ReportBussVercScene>
  }
}
