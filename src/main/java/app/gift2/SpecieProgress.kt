/*
 * Holds one proto3 message of thirteen scalar and enum fields, and converts it to and from the
 * protobuf wire format through the Wire library. The class is an immutable value. Its equals,
 * hashCode, toString and copy all walk the same thirteen fields, and copy is the only way to
 * derive a changed instance because no builder exists. The companion ADAPTER does the byte work:
 * encodedSize, both encode overloads and decode must agree on tag numbers and on the rule that a
 * field at its default value is left off the wire. Bytes under tags the decoder does not know are
 * kept in unknownFields and written back on encode, so a decode-then-encode round trip keeps them.
 */
package app.gift2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property maps to the tag in its WireField annotation, tags 1 to 13 in declaration order.
 * OMIT_IDENTITY means a value equal to its type's default (0, 0F, false, the NONE mode) is not
 * written. Changing a tag number changes the wire format and must be mirrored in every adapter
 * method below. unknownFields defaults to an empty ByteString and is handed to Message together
 * with ADAPTER, so base-class encoding goes through this adapter.
 */
public class SpecieProgress(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentLevel",
    schemaIndex = 0,
  )
  public val current_level: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentSpecieRate",
    schemaIndex = 1,
  )
  public val current_specie_rate: Float,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "specieToUpgrade",
    schemaIndex = 2,
  )
  public val specie_to_upgrade: Long,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentProgress",
    schemaIndex = 3,
  )
  public val current_progress: Long,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isTopLevel",
    schemaIndex = 4,
  )
  public val is_top_level: Boolean,
  @field:WireField(
    tag = 6,
    adapter = "com.prirerex.lib.hiiu.api.gift.ExtraGiftSpecieMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val mode: ExtraGiftSpecieMode,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val deeplink: String,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextSpecieRate",
    schemaIndex = 7,
  )
  public val next_specie_rate: Float,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topSpecieRate",
    schemaIndex = 8,
  )
  public val top_specie_rate: Float,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extraGiftSpecie",
    schemaIndex = 9,
  )
  public val extra_gift_specie: Long,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val baseline: Long,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "meetBaseline",
    schemaIndex = 11,
  )
  public val meet_baseline: Boolean,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetSpecie",
    schemaIndex = 12,
  )
  public val target_specie: Long,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieProgress, Nothing>(ADAPTER, unknownFields) {
  // Fills the numeric, boolean and mode fields with the defaults the adapter skips when encoding,
  // takes deeplink from StringDecoder, and carries no unknown fields.
  public constructor() : this(
    0L, 0F, 0L, 0L, false, ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE, StringDecoder.decode(""), 0F, 0F, 0L, 0L,
      false, 0L, ByteString.EMPTY)

  // Message is typed with Nothing as its builder, so no builder exists and this always throws; use
  // copy to change fields instead.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Equality is by value: the same reference short-cuts to true, any other type gives false, and
  // then unknownFields and each of the thirteen fields must match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecieProgress) return false
    // Unknown bytes count here, so two messages whose known fields agree but which were decoded
    // from inputs with different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (current_level != other.current_level) return false
    // Float fields are compared with !=, the IEEE comparison, whereas the adapter tests the same
    // values with equals.
    if (current_specie_rate != other.current_specie_rate) return false
    if (specie_to_upgrade != other.specie_to_upgrade) return false
    if (current_progress != other.current_progress) return false
    if (is_top_level != other.is_top_level) return false
    if (mode != other.mode) return false
    if (deeplink != other.deeplink) return false
    if (next_specie_rate != other.next_specie_rate) return false
    if (top_specie_rate != other.top_specie_rate) return false
    if (extra_gift_specie != other.extra_gift_specie) return false
    if (baseline != other.baseline) return false
    if (meet_baseline != other.meet_baseline) return false
    if (target_specie != other.target_specie) return false
    return true
  }

  // hashCode is the cache field inherited from Message, where 0 means "not yet computed". The hash
  // is folded once with the multiplier 37, in the same field order as equals, and then stored. If
  // the folded result is itself 0, it is recomputed on every call and yields the same value each
  // time.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + current_level.hashCode()
      result = result * 37 + current_specie_rate.hashCode()
      result = result * 37 + specie_to_upgrade.hashCode()
      result = result * 37 + current_progress.hashCode()
      result = result * 37 + is_top_level.hashCode()
      result = result * 37 + mode.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + next_specie_rate.hashCode()
      result = result * 37 + top_specie_rate.hashCode()
      result = result * 37 + extra_gift_specie.hashCode()
      result = result * 37 + baseline.hashCode()
      result = result * 37 + meet_baseline.hashCode()
      result = result * 37 + target_specie.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds one entry per field, each a decoded label followed by the value, including fields at
  // their defaults, so the text shows all thirteen fields even when the encoding would be empty.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("clrletn_eruve=") + current_level
    result += StringDecoder.decode("csan_er_=iprrtceteue") + current_specie_rate
    result += StringDecoder.decode("soet=ucap_e_repgid") + specie_to_upgrade
    result += StringDecoder.decode("cp=rrrtrssungoee_") + current_progress
    result += StringDecoder.decode("ieosle=tl__vp") + is_top_level
    result += StringDecoder.decode("med=o") + mode
    // deeplink is the only free-form string, and it alone passes through Wire's sanitize so its
    // text is escaped before the entries are joined.
    result += StringDecoder.decode("d=epniekl") + sanitize(deeplink)
    result += StringDecoder.decode("nc=ixrptetes_e_ae") + next_specie_rate
    result += StringDecoder.decode("tio_serceet_pap=") + top_specie_rate
    result += StringDecoder.decode("efei=_rcsg_tetxpai") + extra_gift_specie
    result += StringDecoder.decode("b=aenisel") + baseline
    result += StringDecoder.decode("metelabsneei_=") + meet_baseline
    result += StringDecoder.decode("tpgee_tsirace=") + target_specie
    // Entries are joined with ", " between a decoded prefix and a decoded postfix.
    return result.joinToString(prefix = StringDecoder.decode("EtnGeaIf{cSrtieofpxi"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Returns a new instance with any subset of fields replaced. Fields not passed, including
  // unknownFields, are carried over, so a copy keeps unread tags unless unknownFields is given
  // explicitly, as redact does.
  public fun copy(
    current_level: Long = this.current_level,
    current_specie_rate: Float = this.current_specie_rate,
    specie_to_upgrade: Long = this.specie_to_upgrade,
    current_progress: Long = this.current_progress,
    is_top_level: Boolean = this.is_top_level,
    mode: ExtraGiftSpecieMode = this.mode,
    deeplink: String = this.deeplink,
    next_specie_rate: Float = this.next_specie_rate,
    top_specie_rate: Float = this.top_specie_rate,
    extra_gift_specie: Long = this.extra_gift_specie,
    baseline: Long = this.baseline,
    meet_baseline: Boolean = this.meet_baseline,
    target_specie: Long = this.target_specie,
    unknownFields: ByteString = this.unknownFields,
  ): SpecieProgress = SpecieProgress(current_level, current_specie_rate, specie_to_upgrade,
      current_progress, is_top_level, mode, deeplink, next_specie_rate, top_specie_rate, extra_gift_specie,
      baseline, meet_baseline, target_specie, unknownFields)

  public companion object {
    // Fixed serial version used when a message instance goes through Java serialization.
    private const val serialVersionUID: Long = 0L

    // The single codec shared by all instances. It is declared LENGTH_DELIMITED because a message
    // nested in another is written as a length-prefixed block. It is built with proto3 syntax, a
    // null identity, and a type URL and source path that are decoded strings. @JvmField exposes it
    // as a static field to Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<SpecieProgress> = object : ProtoAdapter<SpecieProgress>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpecieProgress::class, 
      StringDecoder.decode("tgcgreye/.tflaxc..tpgmaniEIsGe.epiiptpoSfoafioio"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpfitoiprgo")
    ) {
      // Must return exactly the byte count that encode writes, because Wire sizes the length
      // prefix of a nested message from it; every condition here mirrors one in encode. For
      // example, an instance whose only non-default field is current_level = 5 gives 2 bytes: one
      // tag byte for field 1 as a varint, plus one byte for the value 5.
      override fun encodedSize(value: SpecieProgress): Int {
        var size = value.unknownFields.size
        if (value.current_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.current_level)
        // Floats are tested with equals rather than ==, which compares bit patterns. So -0F counts
        // as non-default and is written (5 bytes: one tag byte plus four fixed bytes), while 0F is
        // skipped; a NaN is also written.
        if (!value.current_specie_rate.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.current_specie_rate)
        if (value.specie_to_upgrade != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.specie_to_upgrade)
        if (value.current_progress != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.current_progress)
        if (value.is_top_level != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_top_level)
        if (value.mode != ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE) size += ExtraGiftSpecieMode.ADAPTER.encodedSizeWithTag(6, value.mode)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.deeplink)
        if (!value.next_specie_rate.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.next_specie_rate)
        if (!value.top_specie_rate.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.top_specie_rate)
        if (value.extra_gift_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.extra_gift_specie)
        if (value.baseline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.baseline)
        if (value.meet_baseline != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.meet_baseline)
        if (value.target_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.target_specie)
        return size
      }

      // The forward writer emits fields in ascending tag order, then appends the raw unknownFields
      // bytes unchanged, so preserved unknown tags always follow the known ones.
      override fun encode(writer: ProtoWriter, value: SpecieProgress) {
        if (value.current_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.current_level)
        if (!value.current_specie_rate.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.current_specie_rate)
        if (value.specie_to_upgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.specie_to_upgrade)
        if (value.current_progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.current_progress)
        if (value.is_top_level != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_top_level)
        if (value.mode != ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE) ExtraGiftSpecieMode.ADAPTER.encodeWithTag(writer, 6, value.mode)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deeplink)
        if (!value.next_specie_rate.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.next_specie_rate)
        if (!value.top_specie_rate.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.top_specie_rate)
        if (value.extra_gift_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.extra_gift_specie)
        if (value.baseline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.baseline)
        if (value.meet_baseline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.meet_baseline)
        if (value.target_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.target_specie)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. Writing unknownFields first
      // and then tags 13 down to 1 therefore yields the same byte layout as the forward encode:
      // tag 1 first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: SpecieProgress) {
        writer.writeBytes(value.unknownFields)
        if (value.target_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.target_specie)
        if (value.meet_baseline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.meet_baseline)
        if (value.baseline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.baseline)
        if (value.extra_gift_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.extra_gift_specie)
        if (!value.top_specie_rate.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.top_specie_rate)
        if (!value.next_specie_rate.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.next_specie_rate)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deeplink)
        if (value.mode != ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE) ExtraGiftSpecieMode.ADAPTER.encodeWithTag(writer, 6, value.mode)
        if (value.is_top_level != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_top_level)
        if (value.current_progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.current_progress)
        if (value.specie_to_upgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.specie_to_upgrade)
        if (!value.current_specie_rate.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.current_specie_rate)
        if (value.current_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.current_level)
      }

      // Each local starts at its default, so an absent tag leaves that default in the result. A
      // tag seen more than once keeps the last value read, since each branch simply reassigns.
      override fun decode(reader: ProtoReader): SpecieProgress {
        var current_level: Long = 0L
        var current_specie_rate: Float = 0F
        var specie_to_upgrade: Long = 0L
        var current_progress: Long = 0L
        var is_top_level: Boolean = false
        var mode: ExtraGiftSpecieMode = ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE
        var deeplink: String = StringDecoder.decode("")
        var next_specie_rate: Float = 0F
        var top_specie_rate: Float = 0F
        var extra_gift_specie: Long = 0L
        var baseline: Long = 0L
        var meet_baseline: Boolean = false
        var target_specie: Long = 0L
        // forEachTag reads tags until the message ends and returns the bytes collected through
        // readUnknownField and addUnknownField, which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_level = ProtoAdapter.INT64.decode(reader)
            2 -> current_specie_rate = ProtoAdapter.FLOAT.decode(reader)
            3 -> specie_to_upgrade = ProtoAdapter.INT64.decode(reader)
            4 -> current_progress = ProtoAdapter.INT64.decode(reader)
            5 -> is_top_level = ProtoAdapter.BOOL.decode(reader)
            // An enum number with no matching ExtraGiftSpecieMode constant throws
            // EnumConstantNotFoundException. Instead of failing, the raw number is stored as an
            // unknown varint under tag 6 and mode stays NONE. For example, a value of 99 leaves
            // mode at NONE; re-encoding then skips mode but writes tag 6 with 99 from
            // unknownFields, so the number survives a round trip.
            6 -> try {
              mode = ExtraGiftSpecieMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> deeplink = ProtoAdapter.STRING.decode(reader)
            8 -> next_specie_rate = ProtoAdapter.FLOAT.decode(reader)
            9 -> top_specie_rate = ProtoAdapter.FLOAT.decode(reader)
            10 -> extra_gift_specie = ProtoAdapter.INT64.decode(reader)
            11 -> baseline = ProtoAdapter.INT64.decode(reader)
            12 -> meet_baseline = ProtoAdapter.BOOL.decode(reader)
            13 -> target_specie = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local matched to its constructor parameter regardless
        // of parameter order.
        return SpecieProgress(
          current_level = current_level,
          current_specie_rate = current_specie_rate,
          specie_to_upgrade = specie_to_upgrade,
          current_progress = current_progress,
          is_top_level = is_top_level,
          mode = mode,
          deeplink = deeplink,
          next_specie_rate = next_specie_rate,
          top_specie_rate = top_specie_rate,
          extra_gift_specie = extra_gift_specie,
          baseline = baseline,
          meet_baseline = meet_baseline,
          target_specie = target_specie,
          unknownFields = unknownFields
        )
      }

      // Redaction here only drops unknownFields. No field carries a redaction marker, so every
      // known value, deeplink included, survives in the result.
      override fun redact(value: SpecieProgress): SpecieProgress = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
