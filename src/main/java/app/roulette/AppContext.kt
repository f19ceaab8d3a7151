/*
 * Holds a proto3 message with an int64, two strings and a repeated list of CacheIndex messages,
 * and its companion ADAPTER turns it to and from the wire format. Decoding reads the tags once,
 * storing scalars and appending each tag-4 element, then builds a new instance. Encoding writes
 * only the fields that differ from their defaults, followed by the unknown fields kept from
 * decoding. Equality, hashing, copy and the encoders all carry unknownFields, so bytes from
 * unrecognised tags survive a decode, copy and re-encode round trip; only redact drops them.
 */
package app.roulette

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Instances never change after construction and are made only through this constructor or copy.
 * spends arrives as a plain parameter so that the property declared in the body can wrap it.
 */
class AppContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "headimgUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val headimg_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val nickname: String = StringDecoder.decode(""),
  spends: List<CacheIndex> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppContext, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.SpendInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * immutableCopyOf wraps the caller's list so the exposed spends is read-only. The decoded string
   * passed first is only a name used by that helper.
   */
  val spends: List<CacheIndex> = immutableCopyOf(StringDecoder.decode("sedpsn"), spends)

  /**
   * There is no builder: any call throws AssertionError, so make changes through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppContext) return false
    // unknownFields is compared too, so two instances with equal known fields but different
    // preserved unknown bytes are not equal.
    return unknownFields == other.unknownFields &&
        uid == other.uid &&
        headimg_url == other.headimg_url &&
        nickname == other.nickname &&
        spends == other.spends
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on every call, and gets the same answer because
    // the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash. For example, with an
      // unknownFields hash of h and uid 1, this line gives h*37 + 1.
      result = result * 37 + uid.hashCode()
      result = result * 37 + headimg_url.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + spends.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    // String fields pass through sanitize before being added to the text, while uid is appended
    // unchanged.
    result += StringDecoder.decode("humdai_=lger") + sanitize(headimg_url)
    result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
    // The list appears only when it has elements, so an empty spends adds no entry.
    if (spends.isNotEmpty()) result += StringDecoder.decode("spends=") + spends
    return result.joinToString(separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("UdroIepnfesnS{"), postfix = StringDecoder.decode("}"))
  }

  /**
   * Any argument left out keeps the current value. The new instance goes through the constructor,
   * so spends is wrapped again.
   */
  fun copy(
    uid: Long = this.uid,
    headimg_url: String = this.headimg_url,
    nickname: String = this.nickname,
    spends: List<CacheIndex> = this.spends,
    unknownFields: ByteString = this.unknownFields,
  ): AppContext = AppContext(uid, headimg_url, nickname, spends, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppContext> = object : ProtoAdapter<AppContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppContext::class, 
      StringDecoder.decode("tgcgdsIgs.yroeaeeypandligf.reagnoi.epmekip.p/eSooUmn"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p")
    ) {
      // The total must match what encode writes: the unknown bytes plus each field encode would
      // emit. For example, uid 1 costs one tag byte and one varint byte, 2 in all, while a
      // negative uid needs a 10-byte varint, so 11.
      override fun encodedSize(`value`: AppContext): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.headimg_url != """""") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.headimg_url)
        if (value.nickname != """""") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.nickname)
        // The repeated adapter adds one tagged, length-prefixed entry per element and nothing for
        // an empty list.
        size += CacheIndex.ADAPTER.asRepeated().encodedSizeWithTag(4, value.spends)
        return size
      }

      // Fields go out in tag order with unknown fields last, the same layout that encodedSize
      // measures.
      override fun encode(writer: ProtoWriter, `value`: AppContext) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.headimg_url != """""") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.headimg_url)
        if (value.nickname != """""") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        CacheIndex.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run opposite to the
      // forward encode to produce the same final byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: AppContext) {
        writer.writeBytes(value.unknownFields)
        CacheIndex.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
        if (value.nickname != """""") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.headimg_url != """""") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.headimg_url)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): AppContext {
        var headimg_url: String = StringDecoder.decode("")
        var nickname: String = StringDecoder.decode("")
        val spends = mutableListOf<CacheIndex>()
        var uid: Long = 0L
        // forEachTag returns the bytes of every tag handed to readUnknownField, and these become
        // the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag repeats, the later value overwrites the earlier one; tag 4 instead
            // appends every occurrence.
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> headimg_url = ProtoAdapter.STRING.decode(reader)
            3 -> nickname = ProtoAdapter.STRING.decode(reader)
            4 -> spends.add(CacheIndex.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AppContext(
          uid = uid,
          headimg_url = headimg_url,
          nickname = nickname,
          spends = spends,
          unknownFields = unknownFields
        )
      }

      // Redaction drops unknownFields and redacts each spends element through CacheIndex.ADAPTER.
      // uid and the two strings are kept as they are.
      override fun redact(`value`: AppContext): AppContext = value.copy(
        spends = value.spends.redactElements(CacheIndex.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
