/*
 * Defines an immutable proto3 message that links two numeric user ids with service details (id,
 * type, duration) and display strings (tips, uid, nickname, avatar), plus the Wire ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Decoding reads tags into local defaults and then
 * builds one instance. Encoding skips every field that still holds its default and re-emits any
 * unrecognized bytes kept in unknownFields, so a decode-then-encode round trip preserves fields
 * this schema does not know. The hash code is cached on the instance after its first computation.
 */
package app.proto2

import com.prirerex.lib.api.rating.ServiceType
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
import StringDecoder.StringDecoder

/**
 * Every field is labelled OMIT_IDENTITY, so a value equal to its default (0L, the empty string or
 * SERVICE_TYPE_NONE) is never put on the wire and reads back as that default. A message built with
 * a nonempty unknownFields carries those raw bytes through equals, hashCode and encoding.
 */
class RatingInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val target_uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "serviceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val service_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.api.rating.ServiceType#ADAPTER",
    jsonName = "serviceType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val service_type: ServiceType = ServiceType.SERVICE_TYPE_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "serviceDuration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val service_duration: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ratingTips",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val rating_tips: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "showUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val show_uid: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "showNickname",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val show_nickname: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "showAvatar",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val show_avatar: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingInfo2, Nothing>(ADAPTER, unknownFields) {
  // Always throws, because the Nothing type argument gives this message no builder; use copy to
  // derive a changed instance.
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  // Checks unknownFields before the declared fields, so two messages with identical field values
  // but different unrecognized bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (target_uid != other.target_uid) return false
    if (service_id != other.service_id) return false
    if (service_type != other.service_type) return false
    if (service_duration != other.service_duration) return false
    if (rating_tips != other.rating_tips) return false
    if (show_uid != other.show_uid) return false
    if (show_nickname != other.show_nickname) return false
    if (show_avatar != other.show_avatar) return false
    return true
  }

  // A result of 0 in super.hashCode means "not yet computed". A message whose hash really comes
  // out as 0 is therefore recomputed on every call. Each step multiplies by 37 and adds the next
  // field's hash, so field order changes the result. For example, if the unknownFields hash is h
  // and uid is 5, the value after the uid step is h*37+5.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + target_uid.hashCode()
      result = result * 37 + service_id.hashCode()
      result = result * 37 + service_type.hashCode()
      result = result * 37 + service_duration.hashCode()
      result = result * 37 + rating_tips.hashCode()
      result = result * 37 + show_uid.hashCode()
      result = result * 37 + show_nickname.hashCode()
      result = result * 37 + show_avatar.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists all nine fields, including defaults. String fields pass through sanitize, while the
  // numbers and the enum are appended as they are. The field labels and the prefix come from
  // StringDecoder.decode.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    result += StringDecoder.decode("siec_=vrdie") + sanitize(service_id)
    result += StringDecoder.decode("stieep=v_eryc") + service_type
    result += StringDecoder.decode("sd=urtevnoecarii_") + service_duration
    result += StringDecoder.decode("rigitnt=s_ap") + sanitize(rating_tips)
    result += StringDecoder.decode("s=hwiuod_") + sanitize(show_uid)
    result += StringDecoder.decode("skwenincmoha_=") + sanitize(show_nickname)
    result += StringDecoder.decode("stawo_a=rvha") + sanitize(show_avatar)
    return result.joinToString(prefix = StringDecoder.decode("NiriyStIv{aatRigefoecniettin"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Each argument defaults to this instance's value, and that includes unknownFields, so a plain
  // copy() keeps the unrecognized bytes.
  public fun copy(
    uid: Long = this.uid,
    target_uid: Long = this.target_uid,
    service_id: String = this.service_id,
    service_type: ServiceType = this.service_type,
    service_duration: Long = this.service_duration,
    rating_tips: String = this.rating_tips,
    show_uid: String = this.show_uid,
    show_nickname: String = this.show_nickname,
    show_avatar: String = this.show_avatar,
    unknownFields: ByteString = this.unknownFields,
  ): RatingInfo2 = RatingInfo2(uid, target_uid, service_id, service_type, service_duration, rating_tips,
      show_uid, show_nickname, show_avatar, unknownFields)

  public companion object {
    // Exposed as a static field to Java through @JvmField. The adapter is LENGTH_DELIMITED because
    // a message is embedded as a byte run, and the null identity means this message type has no
    // identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<RatingInfo2> = object : ProtoAdapter<RatingInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatingInfo2::class, 
      StringDecoder.decode("tgchiacye/.ivgaptetoafepsutn.oioiSgiein.yeIpr.oialiitmRN"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      // Applies the same skip tests as both encode methods, so the size it predicts matches the
      // bytes they write. For example, uid = 300 costs one key byte for tag 1 plus a two-byte
      // varint, which is 3 bytes. A negative int64 always takes a ten-byte varint.
      public override fun encodedSize(value: RatingInfo2): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
        if (value.service_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.service_id)
        if (value.service_type != ServiceType.SERVICE_TYPE_NONE) size +=
            ServiceType.ADAPTER.encodedSizeWithTag(4, value.service_type)
        if (value.service_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.service_duration)
        if (value.rating_tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.rating_tips)
        if (value.show_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.show_uid)
        if (value.show_nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.show_nickname)
        if (value.show_avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.show_avatar)
        return size
      }

      // Writes the tags in ascending order, from 1 to 9, and appends the unknown fields last.
      public override fun encode(writer: ProtoWriter, value: RatingInfo2) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
        if (value.service_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.service_id)
        if (value.service_type != ServiceType.SERVICE_TYPE_NONE) ServiceType.ADAPTER.encodeWithTag(
            writer, 4, value.service_type)
        if (value.service_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.service_duration)
        if (value.rating_tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.rating_tips)
        if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.show_uid)
        if (value.show_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.show_nickname)
        if (value.show_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.show_avatar)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in mirrored
      // order: unknown fields first, then tags 9 down to 1. This yields the same byte layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: RatingInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.show_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.show_avatar)
        if (value.show_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.show_nickname)
        if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.show_uid)
        if (value.rating_tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.rating_tips)
        if (value.service_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.service_duration)
        if (value.service_type != ServiceType.SERVICE_TYPE_NONE) ServiceType.ADAPTER.encodeWithTag(
            writer, 4, value.service_type)
        if (value.service_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.service_id)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Each local starts at its field's default, so a tag absent from the input leaves that
      // default in place. If a tag appears more than once, the later assignment overwrites the
      // earlier one, and the last value wins.
      public override fun decode(reader: ProtoReader): RatingInfo2 {
        var uid: Long = 0L
        var targetUid: Long = 0L
        var serviceId: String = StringDecoder.decode("")
        var serviceType: ServiceType = ServiceType.SERVICE_TYPE_NONE
        var serviceDuration: Long = 0L
        var ratingTips: String = StringDecoder.decode("")
        var showUid: String = StringDecoder.decode("")
        var showNickname: String = StringDecoder.decode("")
        var showAvatar: String = StringDecoder.decode("")
        // forEachTag returns the bytes collected through addUnknownField and readUnknownField, and
        // those bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> targetUid = ProtoAdapter.INT64.decode(reader)
            3 -> serviceId = ProtoAdapter.STRING.decode(reader)
            // When the number read matches no ServiceType constant, the number is kept as a varint
            // unknown field, so it is written back out on encode. In that case serviceType keeps
            // its earlier value, which is SERVICE_TYPE_NONE if no valid value has been seen yet.
            4 -> try {
              serviceType = ServiceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> serviceDuration = ProtoAdapter.INT64.decode(reader)
            6 -> ratingTips = ProtoAdapter.STRING.decode(reader)
            7 -> showUid = ProtoAdapter.STRING.decode(reader)
            8 -> showNickname = ProtoAdapter.STRING.decode(reader)
            9 -> showAvatar = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatingInfo2(
          uid = uid,
          target_uid = targetUid,
          service_id = serviceId,
          service_type = serviceType,
          service_duration = serviceDuration,
          rating_tips = ratingTips,
          show_uid = showUid,
          show_nickname = showNickname,
          show_avatar = showAvatar,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. Every declared field stays as it is, because none of them
      // is marked for redaction.
      public override fun redact(value: RatingInfo2): RatingInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
