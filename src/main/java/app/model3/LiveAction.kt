/*
 * Defines an immutable proto3 message that pairs a string liveId with a MelraRaAction enum value
 * (imported as AuditScene) and keeps any unrecognised bytes. The companion ADAPTER sizes, writes
 * and reads the wire form and is also passed to the Message superclass. Fields equal to their
 * defaults (liveId "" and PICK_ME_ACTION_NONE) are left off the wire. Decoding tolerates enum
 * numbers this build does not know by keeping them as unknown bytes instead of failing.
 */
package app.model3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder
import app.model3.MelraRaAction as AuditScene

/**
 * The WireField tags must match the tag numbers used in ADAPTER below.
 */
public class LiveAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val liveId: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.moment.MelraRaAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val action: AuditScene = AuditScene.PICK_ME_ACTION_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances are made only through the constructor, copy or
   * ADAPTER.decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  /**
   * Unknown bytes take part in equality, so an unrecognised action number kept during decode makes
   * two otherwise identical messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveAction) return false
    if (unknownFields != other.unknownFields) return false
    if (liveId != other.liveId) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the superclass once it is non-zero. It folds the unknown bytes, then
    // liveId, then the enum's hashCode, with a multiplier of 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + action.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("liediv=_")}$liveId"""
    result += """${StringDecoder.decode("action=")}$action"""
    return result.joinToString(
      prefix = StringDecoder.decode("PtioMqncAiekcRe{"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Replaces only the unknown bytes while liveId and action carry over.
   */
  public fun copy(unknownFields: ByteString): LiveAction = LiveAction(liveId, action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveAction> = object :
        ProtoAdapter<LiveAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveAction::class, 
      StringDecoder.decode("tgcpiiepp.t.siMqa.epoeRimemkokgcoc.nAiaPoelc/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("amp.ptpkceo/irio")
    ) {
      // This mirrors encode's skip rules, so the reported size equals the bytes written.
      override fun encodedSize(value: LiveAction): Int {
        var size = value.unknownFields.size
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
        if (value.action != AuditScene.PICK_ME_ACTION_NONE) size +=
            AuditScene.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveAction) {
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
        if (value.action != AuditScene.PICK_ME_ACTION_NONE) AuditScene.ADAPTER.encodeWithTag(writer,
            2, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the order is reversed to match the forward
      // encode's byte layout.
      override fun encode(writer: ReverseProtoWriter, value: LiveAction) {
        writer.writeBytes(value.unknownFields)
        if (value.action != AuditScene.PICK_ME_ACTION_NONE) AuditScene.ADAPTER.encodeWithTag(writer,
            2, value.action)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
      }

      override fun decode(reader: ProtoReader): LiveAction {
        var liveId: String = StringDecoder.decode("")
        var action: AuditScene = AuditScene.PICK_ME_ACTION_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> liveId = ProtoAdapter.STRING.decode(reader)
            // The enum adapter throws on a number it cannot map. The caught value is stored as a
            // varint unknown field under tag 2, so re-encoding still emits it and action stays
            // PICK_ME_ACTION_NONE.
            2 -> try {
              action = AuditScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveAction(
          liveId = liveId,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Clears only unknown bytes, which also discards any unrecognised action number kept during
      // decode.
      override fun redact(value: LiveAction): LiveAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
