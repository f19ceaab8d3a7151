/*
 * Holds one live-session record as an immutable Wire protobuf message with eighteen proto3 fields
 * and converts it to and from the binary format. The companion ADAPTER handles the whole wire
 * path. encodedSize and both encode methods skip each field that equals its identity value and
 * write the rest by tag. decode rebuilds an instance from tags and keeps whatever it cannot map in
 * unknownFields. equals and hashCode cover the eighteen fields plus unknownFields, while toString
 * covers only the fields. Because newBuilder always throws, copy is the only way to derive a
 * changed instance, and the skip tests in encodedSize and both encode methods must stay identical.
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
import com.squareup.wire.internal.sanitize
import StringDecoder.StringDecoder
import okio.ByteString
import app.live2.LiveUserType as ProfileFragment

/**
 * Each constructor property is one proto3 field. Its WireField tag is its number on the wire, and
 * OMIT_IDENTITY means a value equal to the default the adapter checks against is left out when
 * encoding. The trailing unknownFields carries the bytes of tags this class does not map, and the
 * Nothing builder type means there is no builder.
 */
public class LiveSession(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val liveId: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val uid: String,
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.api.live.RoomType#ADAPTER",
    jsonName = "roomType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val roomType: RoomType,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "gameId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val gameId: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "chatRoomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val chatRoomId: Long,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val roomId: String,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "beginAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val beginAt: Long,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val endAt: Long,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "durationSec",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val durationSec: Long,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "viewerCnt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val viewerCnt: Int,
  @field:WireField(
    tag = 12,
    adapter = "com.prirerex.lib.api.live.LiveUtype#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val utype: ProfileFragment,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "converterId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val converterId: String,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  public val ctx: String,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "endReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  public val endReason: String,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "modeType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
  )
  public val modeType: Int,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 16,
  )
  public val title: String,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 17,
  )
  public val cou: String,
  unknownFields: ByteString,
) : Message<LiveSession, Nothing>(ADAPTER, unknownFields) {
  // Builds the default instance. Numeric fields are zero, and the two enums take ROOM_TYPE_COMMON
  // and LIVE_UTYPE_ANCHOR, which are the same constants the adapter skips when encoding, so those
  // fields contribute no bytes.
  public constructor() : this(
    id = 0L,
    liveId = StringDecoder.decode(""),
    uid = StringDecoder.decode(""),
    roomType = RoomType.ROOM_TYPE_COMMON,
    gameId = StringDecoder.decode(""),
    chatRoomId = 0L,
    roomId = StringDecoder.decode(""),
    beginAt = 0L,
    endAt = 0L,
    durationSec = 0L,
    viewerCnt = 0,
    utype = ProfileFragment.LIVE_UTYPE_ANCHOR,
    converterId = StringDecoder.decode(""),
    ctx = StringDecoder.decode(""),
    endReason = StringDecoder.decode(""),
    modeType = 0,
    title = StringDecoder.decode(""),
    cou = StringDecoder.decode(""),
    unknownFields = ByteString.EMPTY,
  )

  // Always throws AssertionError, consistent with the Nothing builder type, so code that needs a
  // modified instance must call copy instead.
  override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveSession) return false
    // Unknown fields are compared first, so two sessions with equal known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    // All eighteen known fields must match: numbers by value, enums by constant and strings by
    // content.
    return id == other.id &&
        liveId == other.liveId &&
        uid == other.uid &&
        roomType == other.roomType &&
        gameId == other.gameId &&
        chatRoomId == other.chatRoomId &&
        roomId == other.roomId &&
        beginAt == other.beginAt &&
        endAt == other.endAt &&
        durationSec == other.durationSec &&
        viewerCnt == other.viewerCnt &&
        utype == other.utype &&
        converterId == other.converterId &&
        ctx == other.ctx &&
        endReason == other.endReason &&
        modeType == other.modeType &&
        title == other.title &&
        cou == other.cou
  }

  // Computes a hash over unknownFields and then the eighteen fields in declaration order, and
  // caches it in the hashCode field inherited from Message.
  override fun hashCode(): Int {
    // Zero means the cache is empty, so a hash that happens to compute to 0 is recomputed on every
    // call. Since the instance is immutable, a cached value never goes stale.
    var result = hashCode
    if (result == 0) {
      // Seeded from unknownFields, so preserved unknown bytes affect the hash just as they affect
      // equals.
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and Int
      // overflow wraps silently. For example, a seed of 1 and an id of 2 give 1 * 37 + 2 = 39
      // before liveId is mixed in.
      result *= 37
      // A Long hash folds its high and low 32-bit halves together with xor, so small non-negative
      // ids hash to themselves.
      result = result + id.hashCode()
      result *= 37
      result = result + liveId.hashCode()
      result *= 37
      result = result + uid.hashCode()
      result *= 37
      result = result + roomType.hashCode()
      result *= 37
      result = result + gameId.hashCode()
      result *= 37
      result = result + chatRoomId.hashCode()
      result *= 37
      result = result + roomId.hashCode()
      result *= 37
      result = result + beginAt.hashCode()
      result *= 37
      result = result + endAt.hashCode()
      result *= 37
      result = result + durationSec.hashCode()
      result *= 37
      result = result + viewerCnt.hashCode()
      result *= 37
      result = result + utype.hashCode()
      result *= 37
      result = result + converterId.hashCode()
      result *= 37
      result = result + ctx.hashCode()
      result *= 37
      result = result + endReason.hashCode()
      result *= 37
      result = result + modeType.hashCode()
      result *= 37
      result = result + title.hashCode()
      result *= 37
      result = result + cou.hashCode()
      // Stored only after every field has been mixed in, so the cache never holds a partial
      // result.
      hashCode = result
    }
    return result
  }

  // Builds a debug string with one label=value entry per field in tag order, and unknownFields is
  // left out.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Numbers and enums are inserted through string templates, so each prints through its own
    // toString.
    result += StringDecoder.decode("i=d") + "$id"
    // String fields pass through Wire's sanitize helper, which puts a backslash before commas,
    // brackets, braces and backslashes so that a value cannot be mistaken for a list separator.
    result += StringDecoder.decode("liediv=_") + sanitize(liveId)
    result += StringDecoder.decode("ui=d") + sanitize(uid)
    result += StringDecoder.decode("rep=ot_oym") + "$roomType"
    result += StringDecoder.decode("gaedim=_") + sanitize(gameId)
    result += StringDecoder.decode("cm_hdi=tooa_r") + "$chatRoomId"
    result += StringDecoder.decode("romdio=_") + sanitize(roomId)
    result += StringDecoder.decode("b=eia_gtn") + "$beginAt"
    result += StringDecoder.decode("end_at=") + "$endAt"
    result += StringDecoder.decode("d_tuce=anorsi") + "$durationSec"
    result += StringDecoder.decode("vn_rc=wetei") + "$viewerCnt"
    result += StringDecoder.decode("uyet=p") + "$utype"
    result += StringDecoder.decode("creodi=vetn_r") + sanitize(converterId)
    result += StringDecoder.decode("ct=x") + sanitize(ctx)
    result += StringDecoder.decode("eoaes=_dnrn") + sanitize(endReason)
    result += StringDecoder.decode("mep=dt_oye") + "$modeType"
    result += StringDecoder.decode("ttei=l") + sanitize(title)
    result += StringDecoder.decode("co=u") + sanitize(cou)
    // Entries are joined with a comma and a space and wrapped in the decoded prefix and suffix
    // strings, giving prefix, entry, comma-space, entry and so on, then the suffix.
    return result.joinToString(prefix = StringDecoder.decode("L{iefnvoI"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Returns a new instance in which any passed fields are replaced and the rest come from this
  // one. unknownFields is carried over as well unless a replacement is given.
  public fun copy(
    id: Long = this.id,
    liveId: String = this.liveId,
    uid: String = this.uid,
    roomType: RoomType = this.roomType,
    gameId: String = this.gameId,
    chatRoomId: Long = this.chatRoomId,
    roomId: String = this.roomId,
    beginAt: Long = this.beginAt,
    endAt: Long = this.endAt,
    durationSec: Long = this.durationSec,
    viewerCnt: Int = this.viewerCnt,
    utype: ProfileFragment = this.utype,
    converterId: String = this.converterId,
    ctx: String = this.ctx,
    endReason: String = this.endReason,
    modeType: Int = this.modeType,
    title: String = this.title,
    cou: String = this.cou,
    unknownFields: ByteString = this.unknownFields,
  ): LiveSession = LiveSession(id, liveId, uid, roomType, gameId, chatRoomId, roomId, beginAt, endAt,
      durationSec, viewerCnt, utype, converterId, ctx, endReason, modeType, title, cou,
      unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a plain static field for Java callers. The adapter is built with
    // length-delimited encoding, proto3 syntax and a null identity, and two decoded strings are
    // passed as its type URL and source-file arguments.
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveSession> = object : ProtoAdapter<LiveSession>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveSession::class, 
      StringDecoder.decode("tgcle.iivg.voa.fpee/noImpieoiLylpao.s"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Must return exactly the number of bytes encode writes, because the writer uses it for the
      // length prefix when this message is nested. It starts from the raw unknownFields size and
      // adds each field that passes the same test encode uses.
      override fun encodedSize(value: LiveSession): Int {
        var size = value.unknownFields.size
        // For example, id = 1 adds 2 bytes, one for the key (tag 1, varint) and one for the value.
        // A negative id adds 11, because negative INT64 values take ten varint bytes.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        // A string field is skipped only when it equals the literal empty string. A value of "ab"
        // adds 4 bytes: the key, one length byte and two UTF-8 bytes.
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uid)
        // An enum field is skipped when it equals its default constant; any other constant adds
        // its key plus its varint number.
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) size +=
            RoomType.ADAPTER.encodedSizeWithTag(4, value.roomType)
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.gameId)
        if (value.chatRoomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.chatRoomId)
        if (value.roomId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.roomId)
        if (value.beginAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.beginAt)
        if (value.endAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.endAt)
        if (value.durationSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.durationSec)
        // A negative INT32 also costs ten value bytes, because it is sign-extended to 64 bits on
        // the wire.
        if (value.viewerCnt != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11,
            value.viewerCnt)
        if (value.utype != ProfileFragment.LIVE_UTYPE_ANCHOR) size +=
            ProfileFragment.ADAPTER.encodedSizeWithTag(12, value.utype)
        if (value.converterId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.converterId)
        if (value.ctx != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.ctx)
        if (value.endReason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15,
            value.endReason)
        // Tags 16 to 18 need a two-byte key: 16 shifted left by three is 128, which no longer fits
        // in one varint byte.
        if (value.modeType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.modeType)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.title)
        if (value.cou != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.cou)
        return size
      }

      // Writes present fields in ascending tag order. Each skip condition here must match the one
      // in encodedSize, or the length prefix and the body disagree.
      override fun encode(writer: ProtoWriter, value: LiveSession) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 4,
            value.roomType)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.gameId)
        if (value.chatRoomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.chatRoomId)
        if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.roomId)
        if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.beginAt)
        if (value.endAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.endAt)
        if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.durationSec)
        if (value.viewerCnt != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.viewerCnt)
        if (value.utype != ProfileFragment.LIVE_UTYPE_ANCHOR) ProfileFragment.ADAPTER.encodeWithTag(writer, 12, value.utype)
        if (value.converterId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.converterId)
        if (value.ctx != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ctx)
        if (value.endReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.endReason)
        if (value.modeType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.modeType)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.title)
        if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.cou)
        // Unknown bytes go after all known fields, so a decode followed by an encode can move them
        // behind fields they originally preceded.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the calls run in the
      // opposite order to the forward encode. Unknown bytes come first, then tag 18 down to tag 1,
      // and the result is the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: LiveSession) {
        writer.writeBytes(value.unknownFields)
        if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.cou)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.title)
        if (value.modeType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.modeType)
        if (value.endReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.endReason)
        if (value.ctx != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ctx)
        if (value.converterId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.converterId)
        if (value.utype != ProfileFragment.LIVE_UTYPE_ANCHOR) ProfileFragment.ADAPTER.encodeWithTag(writer, 12, value.utype)
        if (value.viewerCnt != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.viewerCnt)
        if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.durationSec)
        if (value.endAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.endAt)
        if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.beginAt)
        if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.roomId)
        if (value.chatRoomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.chatRoomId)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.gameId)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 4, value.roomType)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        // Written last here, so id ends up first in the output.
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Starts every local at its default and overwrites it as tags arrive. Absent fields keep
      // their default, and a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): LiveSession {
        var id: Long = 0L
        var liveId: String = StringDecoder.decode("")
        var uid: String = StringDecoder.decode("")
        var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
        var gameId: String = StringDecoder.decode("")
        var chatRoomId: Long = 0L
        var roomId: String = StringDecoder.decode("")
        var beginAt: Long = 0L
        var endAt: Long = 0L
        var durationSec: Long = 0L
        var viewerCnt: Int = 0
        var utype: ProfileFragment = ProfileFragment.LIVE_UTYPE_ANCHOR
        var converterId: String = StringDecoder.decode("")
        var ctx: String = StringDecoder.decode("")
        var endReason: String = StringDecoder.decode("")
        var modeType: Int = 0
        var title: String = StringDecoder.decode("")
        var cou: String = StringDecoder.decode("")
        // forEachTag steps through each tag of this message and returns the bytes collected
        // through addUnknownField and readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // INT64 reads a varint, so a ten-byte negative value comes back as the same negative
            // Long.
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            3 -> uid = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching RoomType constant throws
            // EnumConstantNotFoundException. The catch leaves roomType at its default and records
            // the raw number as a tag-4 varint, so a later encode writes it back out.
            4 -> try {
              roomType = RoomType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> gameId = ProtoAdapter.STRING.decode(reader)
            6 -> chatRoomId = ProtoAdapter.INT64.decode(reader)
            7 -> roomId = ProtoAdapter.STRING.decode(reader)
            8 -> beginAt = ProtoAdapter.INT64.decode(reader)
            9 -> endAt = ProtoAdapter.INT64.decode(reader)
            10 -> durationSec = ProtoAdapter.INT64.decode(reader)
            11 -> viewerCnt = ProtoAdapter.INT32.decode(reader)
            // Same handling for utype: an unknown number is kept as a tag-12 varint in
            // unknownFields while utype stays LIVE_UTYPE_ANCHOR.
            12 -> try {
              utype = ProfileFragment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> converterId = ProtoAdapter.STRING.decode(reader)
            14 -> ctx = ProtoAdapter.STRING.decode(reader)
            15 -> endReason = ProtoAdapter.STRING.decode(reader)
            16 -> modeType = ProtoAdapter.INT32.decode(reader)
            17 -> title = ProtoAdapter.STRING.decode(reader)
            18 -> cou = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The collected unknown bytes are passed into the new instance, so re-encoding it
        // reproduces them.
        return LiveSession(id, liveId, uid, roomType, gameId, chatRoomId, roomId, beginAt, endAt,
            durationSec, viewerCnt, utype, converterId, ctx, endReason, modeType, title, cou,
            unknownFields)
      }

      // Redaction only drops unknownFields. No field is marked as redacted, so every known value,
      // title and endReason included, is kept unchanged.
      override fun redact(value: LiveSession): LiveSession = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes at 0 the version id that Java serialization checks for this class.
    private const val serialVersionUID: Long = 0L
  }
}
