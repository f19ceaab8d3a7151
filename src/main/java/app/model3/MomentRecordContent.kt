package app.model3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of a moment record's content on the wire (MomentRecord.type, the moment proto's
 * MomentRecordContentType). Its adapter is MomentRecordContentAdapter, which knows the numbers 0 to 2.
 */
public enum class MomentRecordContent(
  override val `value`: Int,
) : WireEnum {
  MOMENT_RECORD_CONTENT_TYPE_NONE(0),
  MOMENT_RECORD_CONTENT_TYPE_VIDEO(1),
  MOMENT_RECORD_CONTENT_TYPE_IMAGE_GALLERY(2),
  /** A video recorded on this device and not yet published (LocalVideoRecorder, PublishMomentRecordContent); the adapter does not decode it. */
  MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO(3),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<MomentRecordContent> =
        MomentRecordContentAdapter(MomentRecordContent::class, Syntax.PROTO_3, MOMENT_RECORD_CONTENT_TYPE_NONE) as ProtoAdapter<MomentRecordContent>
  }
}
