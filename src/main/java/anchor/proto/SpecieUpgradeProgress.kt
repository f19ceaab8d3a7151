/*
 * Holds an immutable proto3 message of nine scalar fields (two floats, five 64-bit integers and
 * two booleans) describing upgrade progress, along with the Wire ProtoAdapter that sizes, writes,
 * reads and redacts it. Each field holding its default (0, 0f or false) is left off the wire, and
 * a missing field decodes back to that default. Bytes under unhandled tags travel in
 * unknownFields, which count in equality and hashing and are re-emitted on encode. The adapter
 * checks no relation between fields, for instance it does not keep progress_percentage within any
 * range or tie current_progress to specie_to_upgrade. encodedSize and both encode overloads must
 * skip exactly the same fields in order to stay consistent.
 */
package anchor.proto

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

class SpecieUpgradeProgress(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", jsonName = "currentSpecieRate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val current_specie_rate: Float = 0f,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "specieToUpgrade", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val specie_to_upgrade: Long = 0L,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "currentProgress", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val current_progress: Long = 0L,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "progressPercentage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  val progress_percentage: Long = 0L,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isTopLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
  val is_top_level: Boolean = false,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
  val baseline: Long = 0L,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "meetBaseline", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
  val meet_baseline: Boolean = false,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", jsonName = "nextSpecieRate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
  val next_specie_rate: Float = 0f,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "targetSpecie", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
  val target_specie: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieUpgradeProgress, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so there is no builder; values are made with the constructor or with copy.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecieUpgradeProgress) return false
    // The float fields are compared with ==, which follows IEEE rules for non-nullable Float: a
    // message holding NaN in a rate field is unequal to a field-for-field copy, and only the
    // identity check above makes it equal to itself.
    if (unknownFields != other.unknownFields) return false
    return current_specie_rate == other.current_specie_rate
        && specie_to_upgrade == other.specie_to_upgrade
        && current_progress == other.current_progress
        && progress_percentage == other.progress_percentage
        && is_top_level == other.is_top_level
        && baseline == other.baseline
        && meet_baseline == other.meet_baseline
        && next_specie_rate == other.next_specie_rate
        && target_specie == other.target_specie
  }

  override fun hashCode(): Int {
    // Hash is computed once and cached in super.hashCode, with 0 as the "not computed" marker;
    // each field is folded in with multiplier 37 in declaration order, so reordering these lines
    // changes the hash value but not its consistency with equals for non-float fields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + current_specie_rate.hashCode()
      result = result * 37 + specie_to_upgrade.hashCode()
      result = result * 37 + current_progress.hashCode()
      result = result * 37 + progress_percentage.hashCode()
      result = result * 37 + is_top_level.hashCode()
      result = result * 37 + baseline.hashCode()
      result = result * 37 + meet_baseline.hashCode()
      result = result * 37 + next_specie_rate.hashCode()
      result = result * 37 + target_specie.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Produces one "name=value" entry per field in declaration order, with every field shown even at
  // its default, joined inside a prefix and closing brace.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("csan_er_=iprrtceteue") + current_specie_rate
    result += StringDecoder.decode("soet=ucap_e_repgid") + specie_to_upgrade
    result += StringDecoder.decode("cp=rrrtrssungoee_") + current_progress
    result += StringDecoder.decode("p_aenrts=cpgosregere") + progress_percentage
    result += StringDecoder.decode("ieosle=tl__vp") + is_top_level
    result += StringDecoder.decode("b=aenisel") + baseline
    result += StringDecoder.decode("metelabsneei_=") + meet_baseline
    result += StringDecoder.decode("nc=ixrptetes_e_ae") + next_specie_rate
    result += StringDecoder.decode("tpgee_tsirace=") + target_specie
    return result.joinToString(prefix = StringDecoder.decode("EtnGeaIf{cSrtieofpxi"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Keeps all nine known fields and swaps only the unknown bytes; redact uses it.
  fun copy(unknownFields: ByteString): SpecieUpgradeProgress = SpecieUpgradeProgress(
    current_specie_rate,
    specie_to_upgrade,
    current_progress,
    progress_percentage,
    is_top_level,
    baseline,
    meet_baseline,
    next_specie_rate,
    target_specie,
    unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpecieUpgradeProgress> = object : ProtoAdapter<SpecieUpgradeProgress>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpecieUpgradeProgress::class, 
      StringDecoder.decode("tgcaxSfoocai.snGIlaEcoproirep.y/taiefmnoige.hep.pt"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      // Float defaults are tested with equals(0f), which compares bit patterns, so -0f and NaN
      // both count as non-default and are sized and written. Example sizes: current_specie_rate =
      // 1.5f adds 1 key byte plus 4 fixed bytes = 5; is_top_level = true adds 2;
      // progress_percentage = 50 adds 2; a negative INT64 such as baseline = -1 takes a 10-byte
      // varint, so 11.
      override fun encodedSize(value: SpecieUpgradeProgress): Int {
        var size = value.unknownFields.size
        if (!value.current_specie_rate.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.current_specie_rate)
        if (value.specie_to_upgrade != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.specie_to_upgrade)
        if (value.current_progress != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.current_progress)
        if (value.progress_percentage != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.progress_percentage)
        if (value.is_top_level) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_top_level)
        if (value.baseline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.baseline)
        if (value.meet_baseline) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.meet_baseline)
        if (!value.next_specie_rate.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.next_specie_rate)
        if (value.target_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.target_specie)
        return size
      }

      // Writes the present fields in ascending tag order, then appends the preserved unknown
      // bytes, so the output matches the size computed above.
      override fun encode(writer: ProtoWriter, value: SpecieUpgradeProgress) {
        if (!value.current_specie_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.current_specie_rate)
        if (value.specie_to_upgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.specie_to_upgrade)
        if (value.current_progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.current_progress)
        if (value.progress_percentage != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.progress_percentage)
        if (value.is_top_level) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_top_level)
        if (value.baseline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.baseline)
        if (value.meet_baseline) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.meet_baseline)
        if (!value.next_specie_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.next_specie_rate)
        if (value.target_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.target_specie)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so this runs unknown bytes first and then tags 9
      // down to 1, yielding the same byte order as the forward encode; a field added here must
      // also be added to encode and encodedSize with the same skip test.
      override fun encode(writer: ReverseProtoWriter, value: SpecieUpgradeProgress) {
        writer.writeBytes(value.unknownFields)
        if (value.target_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.target_specie)
        if (!value.next_specie_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.next_specie_rate)
        if (value.meet_baseline) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.meet_baseline)
        if (value.baseline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.baseline)
        if (value.is_top_level) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_top_level)
        if (value.progress_percentage != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.progress_percentage)
        if (value.current_progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.current_progress)
        if (value.specie_to_upgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.specie_to_upgrade)
        if (!value.current_specie_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.current_specie_rate)
      }

      override fun decode(reader: ProtoReader): SpecieUpgradeProgress {
        var currentSpecieRate = 0f
        var specieToUpgrade = 0L
        var currentProgress = 0L
        var progressPercentage = 0L
        var isTopLevel = false
        var baseline = 0L
        var meetBaseline = false
        var nextSpecieRate = 0f
        var targetSpecie = 0L
        // Every local starts at its field default, so tags absent from the input leave defaults in
        // place; a repeated tag overwrites the earlier value, and any tag outside 1 to 9 is
        // captured as unknown bytes. With no enum field here, no decode failure is rerouted into
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> currentSpecieRate = ProtoAdapter.FLOAT.decode(reader)
            2 -> specieToUpgrade = ProtoAdapter.INT64.decode(reader)
            3 -> currentProgress = ProtoAdapter.INT64.decode(reader)
            4 -> progressPercentage = ProtoAdapter.INT64.decode(reader)
            5 -> isTopLevel = ProtoAdapter.BOOL.decode(reader)
            6 -> baseline = ProtoAdapter.INT64.decode(reader)
            7 -> meetBaseline = ProtoAdapter.BOOL.decode(reader)
            8 -> nextSpecieRate = ProtoAdapter.FLOAT.decode(reader)
            9 -> targetSpecie = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpecieUpgradeProgress(
          current_specie_rate = currentSpecieRate,
          specie_to_upgrade = specieToUpgrade,
          current_progress = currentProgress,
          progress_percentage = progressPercentage,
          is_top_level = isTopLevel,
          baseline = baseline,
          meet_baseline = meetBaseline,
          next_specie_rate = nextSpecieRate,
          target_specie = targetSpecie,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; none of the nine fields is marked redacted, so all are
      // kept as they are.
      override fun redact(value: SpecieUpgradeProgress): SpecieUpgradeProgress = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
