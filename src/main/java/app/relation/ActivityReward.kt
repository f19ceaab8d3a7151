/*
 * Carries an activity reward as an immutable proto3 Wire message: an availability flag, a
 * remaining time, a reward amount, a description and an icon. ADAPTER translates it to and from
 * bytes. Each field uses identity omission, so sizing and both encoders skip a field holding
 * false, 0L or "". Decoding starts each property at its constructor default. Tags 1 to 5 map to
 * the five properties, and any other tag is kept as raw bytes in unknownFields. Equality, hashing
 * and re-encoding all include those bytes, and redact removes only them.
 */
package app.relation

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * \nActivityReward \n活动奖励\n
 */
class ActivityReward(
         @field:WireField(
		tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
    val available: Boolean = false,
      @field:WireField(
		tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
                jsonName = "leftTime"
        )
    ///  剩余时间
    val leftTime: Long = 0L,
      @field:WireField(
		tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        )
    ///  奖励数量
    val reward: Long = 0L,
      @field:WireField(
		tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3
        )
    ///  描述
    val desc: String = StringDecoder.decode(""),
      @field:WireField(
		tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4
        )
    ///  icon
    val icon: String = StringDecoder.decode(""),
    
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityReward, Nothing>(ADAPTER, unknownFields) {
  
  
  /**
   * Always throws AssertionError because there is no builder, so new values come from the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }
  
  /**
   * Checks unknownFields before the five fields and stops at the first difference, so messages
   * with equal fields but different unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityReward) return false
    if (unknownFields != other.unknownFields) return false
    if (available != other.available) return false
      if (leftTime != other.leftTime) return false
      if (reward != other.reward) return false
      if (desc != other.desc) return false
      if (icon != other.icon) return false
    return true
  }
  
  /**
   * Folds each field in declaration order as result * 37 + field hash, starting from the
   * unknownFields hash. The total is cached in Message's hashCode field, where 0 marks "not
   * computed", so a total of exactly 0 is recomputed each time.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + available.hashCode()
        result = result * 37 + leftTime.hashCode()
        result = result * 37 + reward.hashCode()
        result = result * 37 + desc.hashCode()
        result = result * 37 + icon.hashCode()
      hashCode = result
    }
    return result
  }
  
  /**
   * desc and icon go through Wire's sanitize before joining, while the Boolean and Long fields are
   * appended as they are.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ael=aalvbi") + available
      result += StringDecoder.decode("lem=ft_eit") + leftTime
      result += StringDecoder.decode("reward=") + reward
      result += StringDecoder.decode("dcs=e") + sanitize(desc)
      result += StringDecoder.decode("ino=c") + sanitize(icon)
    return result.joinToString(prefix = StringDecoder.decode("IISteuyactRndwamMr{sait"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }
  
  /**
   * Only the unknown bytes can be replaced here; the five declared values are passed over
   * unchanged.
   */
  public fun copy(unknownFields: ByteString): ActivityReward =
      ActivityReward(available, leftTime, reward, desc, icon, unknownFields)
  
  
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityReward> = object : ProtoAdapter<ActivityReward>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityReward::class, 
      StringDecoder.decode("tgcr.ydpaaiarei.nespeiSo/IaoicuottmIgtalta.m.lwRysnoeMp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      // For example, reward = 5 costs two bytes (tag byte 0x18 and varint 5), and available = true
      // costs two. A negative leftTime such as -1 costs eleven, because INT64 writes negatives as
      // ten-byte varints.
      public override fun encodedSize(`value`: ActivityReward): Int {
        var size = value.unknownFields.size
        if (value.available != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.available)
        if (value.leftTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.leftTime)
        if (value.reward != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reward)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon)
        return size
      }
      
      // Writes the present fields in ascending tag order, then appends unknownFields unchanged at
      // the end.
      public override fun encode(writer: ProtoWriter, `value`: ActivityReward): Unit {
        if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
        if (value.leftTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.leftTime)
        if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
        writer.writeBytes(value.unknownFields)
      }
      
      // The reverse writer fills from the end, so unknownFields are written first and tags run
      // from 5 down to 1. This yields the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: ActivityReward): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward)
        if (value.leftTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.leftTime)
        if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
      }
      
      public override fun decode(reader: ProtoReader): ActivityReward {
        var available: Boolean = false
        var leftTime: Long = 0L
        var reward: Long = 0L
        var desc: String = StringDecoder.decode("")
        var icon: String = StringDecoder.decode("")
        // forEachTag returns the bytes of every tag routed to readUnknownField. A repeated known
        // tag overwrites the value read earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> available = ProtoAdapter.BOOL.decode(reader)
            2 -> leftTime = ProtoAdapter.INT64.decode(reader)
            3 -> reward = ProtoAdapter.INT64.decode(reader)
            4 -> desc = ProtoAdapter.STRING.decode(reader)
            5 -> icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityReward(
          available = available,
          leftTime = leftTime,
          reward = reward,
          desc = desc,
          icon = icon,
          unknownFields = unknownFields
        )
      }
      
      // Only unknownFields are cleared; all five declared fields, desc and icon included, are
      // copied unchanged.
      public override fun redact(`value`: ActivityReward): ActivityReward = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
