/*
 * Holds one record of seven proto3 scalar fields (three int64, four string) plus retained unknown
 * field bytes, and converts it to and from the protobuf wire format through the companion ADAPTER.
 * The adapter's encodedSize, both encode methods and decode share one rule: a field equal to 0L or
 * "" is not written, and a missing field decodes back to its default, so a zero value and an
 * absent one can't be told apart on the wire. Instances are immutable; copy and redact build new
 * ones, and equals, hashCode and toString cover all seven fields plus the unknown bytes.
 */
package anchor.proto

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
 * Constructor parameters run uid, cost_coins, stay_second, then the four strings, which is not tag
 * order; positional calls must follow this order, as copy does, while decode avoids the issue by
 * using named arguments.
 */
public class CalraVioData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "costCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val cost_coins: Long,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "staySecond",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val stay_second: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val nickname: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val avatar: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val utype: String,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "stayMinute",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val stay_minute: String,
  unknownFields: ByteString
) : Message<CalraVioData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Sets every Long to 0L and unknownFields to ByteString.EMPTY, and takes the four strings from
   * StringDecoder.decode calls.
   */
  public constructor() : this(0L, 0L, 0L, StringDecoder.decode(""), StringDecoder.decode(""),
      StringDecoder.decode(""), StringDecoder.decode(""), ByteString.EMPTY)

  /**
   * Message is typed with Nothing as its builder, so this method can't return a value and throws
   * AssertionError instead; derive changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalraVioData) return false
    // Unknown field bytes take part in equality, so two records with the same seven values but
    // different retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (avatar != other.avatar) return false
    if (cost_coins != other.cost_coins) return false
    if (stay_second != other.stay_second) return false
    if (utype != other.utype) return false
    if (stay_minute != other.stay_minute) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message where 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call; each field folds in as result * 37 +
    // its own hash, starting from the unknown bytes' hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatar.hashCode()
      result = result * 37 + cost_coins.hashCode()
      result = result * 37 + stay_second.hashCode()
      result = result * 37 + utype.hashCode()
      result = result * 37 + stay_minute.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize before printing, while the three Long fields
    // print as plain numbers.
    result += """${StringDecoder.decode("ui=d")}${uid}"""
    result += """${StringDecoder.decode("n=ikmacen")}${sanitize(nickname)}"""
    result += """${StringDecoder.decode("avatar=")}${sanitize(avatar)}"""
    result += """${StringDecoder.decode("cnoci=tss_o")}${cost_coins}"""
    result += """${StringDecoder.decode("sosya_c=detn")}${stay_second}"""
    result += """${StringDecoder.decode("uyet=p")}${sanitize(utype)}"""
    result += """${StringDecoder.decode("sumya_n=eitt")}${sanitize(stay_minute)}"""
    return result.joinToString(prefix = StringDecoder.decode("Le{nvDdeatiuecAai"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Parameters here follow tag order, unlike the primary constructor, and are reordered in the
   * call below; redact relies on this method to replace only unknownFields.
   */
  public fun copy(
    uid: Long = this.uid,
    nickname: String = this.nickname,
    avatar: String = this.avatar,
    cost_coins: Long = this.cost_coins,
    stay_second: Long = this.stay_second,
    utype: String = this.utype,
    stay_minute: String = this.stay_minute,
    unknownFields: ByteString = this.unknownFields
  ): CalraVioData = CalraVioData(uid, cost_coins, stay_second, nickname, avatar, utype,
      stay_minute, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field for Java callers; the constructor arguments are,
    // in Wire's order, length-delimited encoding, the class, the type URL string, proto3 syntax, a
    // null identity value and the source file string.
    @JvmField
    public val ADAPTER: ProtoAdapter<CalraVioData> = object :
        ProtoAdapter<CalraVioData>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalraVioData::class, 
      StringDecoder.decode("tgcainpaariypivDo/Laendgpuoce.Aiesc..t.oeemoahl"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      public override fun encodedSize(value: CalraVioData): Int {
        // Starts from the raw unknown byte count because encode appends those bytes unchanged;
        // each written field then adds its key plus payload, so uid = 5 costs 2 bytes (key 0x08
        // and one varint byte), while a negative int64 costs 11 because negatives always take a
        // 10-byte varint.
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar)
        if (value.cost_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.cost_coins)
        if (value.stay_second != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.stay_second)
        if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.utype)
        if (value.stay_minute != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.stay_minute)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CalraVioData) {
        // Fields go out in ascending tag order, each skipped when it equals 0L or "", matching the
        // checks in encodedSize so the precomputed size stays exact.
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
        if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cost_coins)
        if (value.stay_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.stay_second)
        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.utype)
        if (value.stay_minute != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stay_minute)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CalraVioData): Unit {
        // ReverseProtoWriter builds its output from the end backwards, so unknown bytes are
        // written first and tags descend from 7 to 1; the finished bytes then match the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.stay_minute != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stay_minute)
        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.utype)
        if (value.stay_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.stay_second)
        if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cost_coins)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      public override fun decode(reader: ProtoReader): CalraVioData {
        // Locals start at the same values the no-argument constructor uses, so any tag absent from
        // the input leaves that default in place.
        var uid: Long = 0L
        var nickname: String = StringDecoder.decode("")
        var avatar: String = StringDecoder.decode("")
        var cost_coins: Long = 0L
        var stay_second: Long = 0L
        var utype: String = StringDecoder.decode("")
        var stay_minute: String = StringDecoder.decode("")
        // forEachTag runs the lambda once per tag read and returns the bytes of every field handed
        // to readUnknownField; a repeated known tag overwrites the earlier value, while an unknown
        // tag such as 9 is kept so re-encoding preserves it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> avatar = ProtoAdapter.STRING.decode(reader)
            4 -> cost_coins = ProtoAdapter.INT64.decode(reader)
            5 -> stay_second = ProtoAdapter.INT64.decode(reader)
            6 -> utype = ProtoAdapter.STRING.decode(reader)
            7 -> stay_minute = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalraVioData(
          uid = uid,
          nickname = nickname,
          avatar = avatar,
          cost_coins = cost_coins,
          stay_second = stay_second,
          utype = utype,
          stay_minute = stay_minute,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops the unknown field bytes and keeps all
      // seven values.
      public override fun redact(value: CalraVioData): CalraVioData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used when the message goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
