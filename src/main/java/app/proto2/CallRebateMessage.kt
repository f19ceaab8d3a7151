/*
 * Wraps four proto3 fields as an immutable Wire message with its own ProtoAdapter: a flag, a tag
 * string, a scene enum and an optional nested RebateInfo. The adapter's size, forward encode and
 * reverse encode all follow one rule: a field at its default is skipped, and unknownFields end up
 * after the known fields. decode walks tags until -1, fills locals that start at the defaults, and
 * builds the message once at the end. redact recurses into rebateInfo through RebateInfo.ADAPTER.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The scalar fields use implicit presence, so false, RebateScneNone and the default tag string are
 * never sent. After a round trip they cannot be told apart from absent values. Only rebateInfo is
 * nullable, so only it distinguishes absent from present.
 */
public class CallRebateMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "existRebate",
    schemaIndex = 0,
  )
  public val existRebate: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "interestTag",
    schemaIndex = 1,
  )
  public val interestTag: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.hiiu.RebateScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val scene: RebateScene = RebateScene.RebateScneNone,
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.api.hiiu.CallRebateInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rebateInfo",
    schemaIndex = 3,
  )
  public val rebateInfo: RebateInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallRebateMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError because the message has no builder. Calling copy with named
   * arguments is how to change a field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallRebateMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (existRebate != other.existRebate) return false
    if (interestTag != other.interestTag) return false
    if (scene != other.scene) return false
    if (rebateInfo != other.rebateInfo) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode. Each field is folded in with the multiplier 37, and a
    // null rebateInfo contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + existRebate.hashCode()
      result = result * 37 + interestTag.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + (rebateInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ebtxet=seria_") + existRebate
    result += StringDecoder.decode("i_rnga=etstte") + interestTag
    result += StringDecoder.decode("seec=n") + scene
    // rebateInfo is listed only when present, while the three scalars are always listed, even at
    // their defaults.
    if (rebateInfo != null) result += StringDecoder.decode("rneabti=o_ef") + rebateInfo
    return result.joinToString(prefix = StringDecoder.decode("QaeRer{puRetysb"), separator =
        StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    existRebate: Boolean = this.existRebate,
    interestTag: String = this.interestTag,
    scene: RebateScene = this.scene,
    rebateInfo: RebateInfo? = this.rebateInfo,
    unknownFields: ByteString = this.unknownFields,
  ): CallRebateMessage = CallRebateMessage(existRebate, interestTag, scene, rebateInfo,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallRebateMessage> = object : ProtoAdapter<CallRebateMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallRebateMessage::class, 
      StringDecoder.decode("tgchrRo.iRyapepp.bg/y.aae.eipulemiseoouQsti"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_pctia/.lorbeetlaorp")
    ) {
      public override fun encodedSize(`value`: CallRebateMessage): Int {
        var size = value.unknownFields.size
        // When existRebate is true, this adds key byte (1 shl 3) or 0 = 8 plus one value byte, 2
        // bytes in all.
        if (value.existRebate != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.existRebate)
        // A two-character ASCII tag string adds key byte 18, one length byte and 2 data bytes, 4
        // in total. This check against the empty literal must match the one in both encode
        // methods, or the computed size and the written bytes disagree.
        if (value.interestTag != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.interestTag)
        if (value.scene != RebateScene.RebateScneNone) size +=
            RebateScene.ADAPTER.encodedSizeWithTag(3, value.scene)
        // Nested messages are length-delimited, so this counts the key, a length prefix and the
        // encoded size of RebateInfo itself.
        if (value.rebateInfo != null) size += RebateInfo.ADAPTER.encodedSizeWithTag(4,
            value.rebateInfo)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallRebateMessage): Unit {
        // Fields go out in tag order 1 to 4, followed by unknownFields.
        if (value.existRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.existRebate)
        if (value.interestTag != "") ProtoAdapter.STRING.encodeWithTag(writer,
            2, value.interestTag)
        if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 3,
            value.scene)
        if (value.rebateInfo != null) RebateInfo.ADAPTER.encodeWithTag(writer, 4, value.rebateInfo)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CallRebateMessage): Unit {
        // This is the forward order reversed: unknownFields first, then tag 4 down to tag 1. Once
        // the reverse writer flips its buffer, the bytes match the forward path.
        writer.writeBytes(value.unknownFields)
        if (value.rebateInfo != null) RebateInfo.ADAPTER.encodeWithTag(writer, 4, value.rebateInfo)
        if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 3,
            value.scene)
        if (value.interestTag != "") ProtoAdapter.STRING.encodeWithTag(writer,
            2, value.interestTag)
        if (value.existRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.existRebate)
      }

      public override fun decode(reader: ProtoReader): CallRebateMessage {
        var existRebate: Boolean = false
        var interestTag: String = StringDecoder.decode("")
        var scene: RebateScene = RebateScene.RebateScneNone
        var rebateInfo: RebateInfo? = null
        val token = reader.beginMessage()
        var unknownFields: ByteString? = null
        reader@ while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break@reader
            1 -> existRebate = ProtoAdapter.BOOL.decode(reader)
            2 -> interestTag = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              scene = RebateScene.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unrecognised scene number is stored as a varint unknown field under tag 3
              // rather than rejected. It is preserved on re-encode, and scene keeps whatever it
              // held before.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }

            // Each occurrence of tag 4 replaces rebateInfo outright rather than merging into it,
            // so the last one read wins.
            4 -> rebateInfo = RebateInfo.ADAPTER.decode(reader)
            else -> {
              // Unmodelled tags are buffered by the reader and come back from
              // endMessageAndGetUnknownFields below.
              reader.readUnknownField(tag)
            }
          }
        }
        // This closes the scope opened by beginMessage with the same token and must run after the
        // loop.
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return CallRebateMessage(
          existRebate = existRebate,
          interestTag = interestTag,
          scene = scene,
          rebateInfo = rebateInfo,
          unknownFields = unknownFields,
        )
      }

      // This drops the unknown fields of this message and passes rebateInfo, when present, through
      // RebateInfo.ADAPTER.redact so nested data is redacted too. The three scalars are kept
      // unchanged.
      public override fun redact(`value`: CallRebateMessage): CallRebateMessage = value.copy(
        rebateInfo = value.rebateInfo?.let(RebateInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
