/*
 * Models a protobuf message with a repeated list of ZentaRia entries and one rule_url string, plus
 * the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Instances come either from
 * the constructor or from the adapter's decode. encodedSize and both encode methods must skip the
 * same fields, or the declared size will not match the bytes written. Tags that decode does not
 * recognise are kept in unknownFields and written back out on encode, and hashCode caches its
 * result in the base class.
 */
package app.live2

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
import okio.ByteString
import java.io.IOException

public class LiveGiftRule(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ruleUrl",
    schemaIndex = 1,
  )
  public val rule_url: String = StringDecoder.StringDecoder.decode(""),
  list: List<ZentaRia> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGiftRule, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.live.ZentaRia#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stores an unmodifiable list, so the message cannot be changed through the caller's list; the
   * first argument is the field name Wire puts in its error messages.
   */
  public val list: List<ZentaRia> = immutableCopyOf(StringDecoder.StringDecoder.decode("lits"), list)

  /**
   * This message has no builder (its second type parameter is Nothing), so every call throws;
   * build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LiveGiftRule) {
      return false
    }
    // Preserved unknown bytes count toward equality, so two messages with the same list and URL
    // but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (list != other.list) {
      return false
    }
    if (rule_url != other.rule_url) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero in the base slot means the hash is not computed yet. A hash that itself works out to
    // 0 is therefore recomputed on every call. With unknown-field hash h, list hash a and URL hash
    // b, the result is (h*37 + a)*37 + b.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + rule_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (list.isNotEmpty()) {
      result +=
          StringDecoder.StringDecoder.decode("lts=i") + list
    }
    result += StringDecoder.StringDecoder.decode("r=uerull_") + rule_url
    return result.joinToString(prefix =
        StringDecoder.StringDecoder.decode("Gc{ttntGpsefoiiRA"), separator = ", ", postfix =
        StringDecoder.StringDecoder.decode("}"))
  }

  public fun copy(list: List<ZentaRia>, unknownFields: ByteString): LiveGiftRule =
      LiveGiftRule(rule_url, list, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveGiftRule> = object :
        ProtoAdapter<LiveGiftRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveGiftRule::class, 
      StringDecoder.StringDecoder.decode("tgclGo.iitnooece..ilptgaAevp/RmsiofGsp.ipyeat"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Must equal what encode writes: the unknown bytes, each list element under tag 1, and
      // rule_url under tag 2 only when it is not "", because proto3 does not send a default
      // scalar.
      override fun encodedSize(value: LiveGiftRule): Int {
        var size = value.unknownFields.size
        size += ZentaRia.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        if (value.rule_url != "") size += STRING.encodedSizeWithTag(2, value.rule_url)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LiveGiftRule) {
        ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.rule_url != "") STRING.encodeWithTag(writer, 2, value.rule_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so calls run in the opposite order to
      // the forward encode and produce identical bytes.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: LiveGiftRule) {
        writer.writeBytes(value.unknownFields)
        if (value.rule_url != "") STRING.encodeWithTag(writer, 2, value.rule_url)
        ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LiveGiftRule {
        val list = mutableListOf<ZentaRia>()
        var rule_url = StringDecoder.StringDecoder.decode("")
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Each tag 1 occurrence appends one element, so entries keep their wire order; a
            // repeated tag 2 keeps only the last string.
            1 -> list.add(ZentaRia.ADAPTER.decode(reader))
            2 -> rule_url = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Gathers the bytes skipped by readUnknownField so they survive a later re-encode.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return LiveGiftRule(
          rule_url = rule_url,
          list = list,
          unknownFields = unknownFields
        )
      }

      // Each list element goes through ZentaRia's own redaction and unknown fields are dropped;
      // rule_url passes through unchanged because copy takes no URL argument.
      override fun redact(`value`: LiveGiftRule): LiveGiftRule = value.copy(
        list = value.list.redactElements(ZentaRia.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
