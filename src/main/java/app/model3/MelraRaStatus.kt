package app.model3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Stage of a pick-me round on the wire (MelraRaInfo2.status). Its adapter is MelraRaStatusAdapter,
 * which knows the numbers 0 to 3.
 */
public enum class MelraRaStatus(
  override val `value`: Int,
) : WireEnum {
  PICK_ME_STATUS_NONE(0),
  PICK_ME_STATUS_PROCESSING(1),
  PICK_ME_STATUS_RESULT(2),
  PICK_ME_STATUS_END(3),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<MelraRaStatus> =
        MelraRaStatusAdapter(MelraRaStatus::class, Syntax.PROTO_3, PICK_ME_STATUS_NONE) as ProtoAdapter<MelraRaStatus>
  }
}
