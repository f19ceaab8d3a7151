/*
 * Defines Gift2, an immutable proto3 message of twenty-one fields, and its Wire ProtoAdapter,
 * which converts it to and from the protobuf binary format. The constructor stores every field as
 * given and wraps the tags list through immutableCopyOf. equals, hashCode and toString cover every
 * field plus the preserved unknown bytes. The adapter sizes and writes the fields with either a
 * forward or a reverse writer, skipping each field that holds its default. decode rebuilds an
 * instance tag by tag and keeps unrecognised tags and enum numbers as unknown bytes, so a
 * decode-then-encode round trip carries them through. Changes go through copy, because newBuilder
 * always throws, and redact returns a copy with nested messages redacted and unknown bytes
 * dropped.
 */
package app.banner2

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
import app.banner2.CacheManager as GiftBatchType
import app.banner2.GiftName as CallScene
import app.banner2.CurrencyPrice as AppContextHolder
import app.banner2.GiftInfo2 as AfterCallAction
import app.banner2.GiftLimit as FollowHolder
import app.banner2.GiftDuration as AnchorChangeAvatarNotifyType
import app.banner2.GiftJump as AnimEndCallback
import app.banner2.GiftPlay as StringSplitter

/**
 * Each field carries its proto tag in the WireField annotation, and Label.OMIT_IDENTITY marks it
 * as a proto3 scalar or singular field that is not written when it equals its default (0, false,
 * the first enum constant named here, or null for nested messages). Message is given ADAPTER and
 * unknownFields, so the base class can serialise the instance and keep bytes this schema does not
 * know. Tags run 1 to 20 and then jump to 50 for published, so a new field must not reuse any of
 * these numbers.
 */
class Gift2(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val id: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val version: Long = 0L,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val type: GiftType = GiftType.GIFT_TYPE_NONE,
    tags: List<GiftIconInfo> = emptyList(),
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftName#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val name: CallScene? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftPrice#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val price: AppContextHolder? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftAssets#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val assets: AfterCallAction? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftBanner#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
    val banner: Banner2? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftLimit#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 9)
    val limit: FollowHolder? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftBatchType#ADAPTER", jsonName = "batchType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9, tag = 10)
    val batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftDuration#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10, tag = 11)
    val duration: AnchorChangeAvatarNotifyType? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftJump#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, tag = 12)
    val jump: AnimEndCallback? = null,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftLevel#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12, tag = 13)
    val level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW,
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftTab#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13, tag = 14)
    val tab: GiftActivity? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14, tag = 15)
    val sid: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftPlay#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15, tag = 16)
    val play: StringSplitter? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "bizExt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 16, tag = 17)
    val biz_ext: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 17, tag = 18)
    val tier: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "privilegeResourceId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 18, tag = 19)
    val privilege_resource_id: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "receiveClaimTtl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 19, tag = 20)
    val receive_claim_ttl: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 20, tag = 50)
    val published: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Gift2, Nothing>(ADAPTER, unknownFields) {
  // tags is the only repeated field, so it is declared in the body instead of in the constructor.
  // immutableCopyOf from the Wire runtime wraps the list passed in, so later changes to the
  // caller's list do not reach this property. An empty list is the default and is never null.
  @field:WireField(adapter = "com.prirerex.lib.pbrevenue.GiftTag#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3, tag = 4)
  val tags: List<GiftIconInfo> = immutableCopyOf(StringDecoder.decode("tasg"), tags)

  // The second type argument of Message is Nothing, so this message has no Builder. Any call here
  // ends in an AssertionError, and callers that need a changed instance must use copy.
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  // Equality compares unknownFields first, then each declared field in schema order. Two messages
  // with the same known values but different unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Gift2) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (version != other.version) return false
    if (type != other.type) return false
    // List equality is element by element and depends on order, so the same tags in a different
    // order make the messages unequal.
    if (tags != other.tags) return false
    if (name != other.name) return false
    if (price != other.price) return false
    if (assets != other.assets) return false
    if (banner != other.banner) return false
    if (limit != other.limit) return false
    if (batch_type != other.batch_type) return false
    if (duration != other.duration) return false
    if (jump != other.jump) return false
    if (level != other.level) return false
    if (tab != other.tab) return false
    if (sid != other.sid) return false
    if (play != other.play) return false
    if (biz_ext != other.biz_ext) return false
    if (tier != other.tier) return false
    if (privilege_resource_id != other.privilege_resource_id) return false
    if (receive_claim_ttl != other.receive_claim_ttl) return false
    if (published != other.published) return false
    return true
  }

  // The result is cached in the hashCode field that Message provides, so an instance pays the full
  // cost only once. This relies on the instance being immutable.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed", so a message whose hash truly works out to 0 is recomputed on
    // every call. The answer stays correct, only slower.
    if (result != 0) return result
    // The hash starts from the unknown bytes and folds in each field as result * 37 + fieldHash,
    // in the same order equals uses. For example, with unknownFields hash h and id 5, the second
    // step gives h * 37 + 5, because Long.hashCode of 5 is 5. Int overflow simply wraps.
    result = unknownFields.hashCode()
    result = result * 37 + id.hashCode()
    result = result * 37 + version.hashCode()
    result = result * 37 + type.hashCode()
    result = result * 37 + tags.hashCode()
    // Nullable nested messages add 0 when absent, so a null field and a field whose hash is 0
    // contribute the same amount. equals still tells them apart.
    result = result * 37 + (name?.hashCode() ?: 0)
    result = result * 37 + (price?.hashCode() ?: 0)
    result = result * 37 + (assets?.hashCode() ?: 0)
    result = result * 37 + (banner?.hashCode() ?: 0)
    result = result * 37 + (limit?.hashCode() ?: 0)
    result = result * 37 + batch_type.hashCode()
    result = result * 37 + (duration?.hashCode() ?: 0)
    result = result * 37 + (jump?.hashCode() ?: 0)
    result = result * 37 + level.hashCode()
    result = result * 37 + (tab?.hashCode() ?: 0)
    result = result * 37 + sid.hashCode()
    result = result * 37 + (play?.hashCode() ?: 0)
    result = result * 37 + biz_ext.hashCode()
    result = result * 37 + tier.hashCode()
    result = result * 37 + privilege_resource_id.hashCode()
    result = result * 37 + receive_claim_ttl.hashCode()
    result = result * 37 + published.hashCode()
    // The cache is written only after the whole sum is done.
    hashCode = result
    return result
  }

  // Builds one label-and-value entry per field and joins them inside braces with ", " between
  // entries. Scalars and enums are always listed, even when they hold their default. Null nested
  // messages and an empty tags list are left out.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("i=d") + id
    result += StringDecoder.decode("vesnor=i") + version
    result += StringDecoder.decode("tep=y") + type
    // tags appears only when it has at least one element, which matches the omission of null
    // nested messages.
    if (tags.isNotEmpty()) result += StringDecoder.decode("tsg=a") + tags
    if (name != null) result += StringDecoder.decode("nem=a") + name
    if (price != null) result += StringDecoder.decode("pier=c") + price
    if (assets != null) result += StringDecoder.decode("assets=") + assets
    if (banner != null) result += StringDecoder.decode("banner=") + banner
    if (limit != null) result += StringDecoder.decode("lmti=i") + limit
    result += StringDecoder.decode("bpt_y=cteha") + batch_type
    if (duration != null) result += StringDecoder.decode("d=uaoirnt") + duration
    if (jump != null) result += StringDecoder.decode("jpm=u") + jump
    result += StringDecoder.decode("lvle=e") + level
    if (tab != null) result += StringDecoder.decode("ta=b") + tab
    // sid and biz_ext are passed through Wire's sanitize, which escapes characters that would
    // otherwise confuse the joined text, such as the separators.
    result += StringDecoder.decode("si=d") + sanitize(sid)
    if (play != null) result += StringDecoder.decode("pya=l") + play
    result += StringDecoder.decode("bi_txz=e") + sanitize(biz_ext)
    result += StringDecoder.decode("tre=i") + tier
    result += StringDecoder.decode("pecvs=rdeirgii_reuole_") + privilege_resource_id
    result += StringDecoder.decode("rcl_=aetievl_cemit") + receive_claim_ttl
    result += StringDecoder.decode("pde=bsiuhl") + published
    // Every entry is included even at its default, so the output length does not tell you which
    // fields would be written on the wire.
    return result.joinToString(prefix = StringDecoder.decode("G{itfnfoI"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Each parameter defaults to the current value, so naming only the fields to change gives a new
  // instance with the rest carried over, unknownFields included. The tags argument goes back
  // through the constructor and is wrapped again by immutableCopyOf.
  fun copy(
    id: Long = this.id,
    version: Long = this.version,
    type: GiftType = this.type,
    tags: List<GiftIconInfo> = this.tags,
    name: CallScene? = this.name,
    price: AppContextHolder? = this.price,
    assets: AfterCallAction? = this.assets,
    banner: Banner2? = this.banner,
    limit: FollowHolder? = this.limit,
    batch_type: GiftBatchType = this.batch_type,
    duration: AnchorChangeAvatarNotifyType? = this.duration,
    jump: AnimEndCallback? = this.jump,
    level: GiftLevel = this.level,
    tab: GiftActivity? = this.tab,
    sid: String = this.sid,
    play: StringSplitter? = this.play,
    biz_ext: String = this.biz_ext,
    tier: Int = this.tier,
    privilege_resource_id: Long = this.privilege_resource_id,
    receive_claim_ttl: Long = this.receive_claim_ttl,
    published: Boolean = this.published,
    unknownFields: ByteString = this.unknownFields,
  ) = Gift2(id, version, type, tags, name, price, assets, banner, limit, batch_type, duration, jump, level, tab, sid, play, biz_ext, tier, privilege_resource_id, receive_claim_ttl, published, unknownFields)

  // Holds the single ProtoAdapter that the constructor hands to Message, plus the serialisation
  // id.
  companion object {
    // @JvmField exposes ADAPTER as a static field to Java callers, the way other Wire types reach
    // each other's adapters.
    @JvmField
    val ADAPTER: ProtoAdapter<Gift2> = object : ProtoAdapter<Gift2>(
      FieldEncoding.LENGTH_DELIMITED, 
      Gift2::class, 
      StringDecoder.decode("tgcvfepbGpieIo/iopnauge.netmsyolo.e.fr"), 
      Syntax.PROTO_3, 
      null,
      StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
    ) {
      // The result must equal the number of bytes encode writes. Each condition here mirrors the
      // one in both encode methods, so a change to one default check must be made in all three
      // places.
      override fun encodedSize(value: Gift2): Int {
        // Unknown bytes are counted as they are, since both writers copy them out unchanged.
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag key plus the value. For example, id 5 under tag 1
        // takes one key byte (1 << 3 | 0 = 8) and one varint byte, which is 2 bytes.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
        if (value.type != GiftType.GIFT_TYPE_NONE) size += GiftType.ADAPTER.encodedSizeWithTag(3, value.type)
        // The repeated adapter adds a full tagged record for each element and returns 0 for an
        // empty list, so no emptiness check is needed here.
        size += GiftIconInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tags)
        if (value.name != null) size += CallScene.ADAPTER.encodedSizeWithTag(5, value.name)
        if (value.price != null) size += AppContextHolder.ADAPTER.encodedSizeWithTag(6, value.price)
        if (value.assets != null) size += AfterCallAction.ADAPTER.encodedSizeWithTag(7, value.assets)
        if (value.banner != null) size += Banner2.ADAPTER.encodedSizeWithTag(8, value.banner)
        if (value.limit != null) size += FollowHolder.ADAPTER.encodedSizeWithTag(9, value.limit)
        if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size += GiftBatchType.ADAPTER.encodedSizeWithTag(10, value.batch_type)
        if (value.duration != null) size += AnchorChangeAvatarNotifyType.ADAPTER.encodedSizeWithTag(11, value.duration)
        if (value.jump != null) size += AnimEndCallback.ADAPTER.encodedSizeWithTag(12, value.jump)
        if (value.level != GiftLevel.GIFT_LEVEL_LOW) size += GiftLevel.ADAPTER.encodedSizeWithTag(13, value.level)
        if (value.tab != null) size += GiftActivity.ADAPTER.encodedSizeWithTag(14, value.tab)
        // Strings are compared with the empty literal, and an empty string is not written at all,
        // as proto3 requires for default values.
        if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.sid)
        if (value.play != null) size += StringSplitter.ADAPTER.encodedSizeWithTag(16, value.play)
        if (value.biz_ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.biz_ext)
        if (value.tier != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.tier)
        if (value.privilege_resource_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.privilege_resource_id)
        if (value.receive_claim_ttl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.receive_claim_ttl)
        // Tag 50 needs a two-byte key (50 << 3 = 400, which takes 2 varint bytes) plus one byte
        // for true. That is 3 bytes when published is set and 0 otherwise.
        if (value.published != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(50, value.published)
        return size
      }

      // The forward writer emits fields in ascending tag order and appends the unknown bytes last.
      // The length prefix for this message, when it is nested, comes from encodedSize.
      override fun encode(writer: ProtoWriter, value: Gift2) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3, value.type)
        // Each tag element is written as its own tag-4 record, one after another in list order.
        GiftIconInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
        if (value.name != null) CallScene.ADAPTER.encodeWithTag(writer, 5, value.name)
        if (value.price != null) AppContextHolder.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.assets != null) AfterCallAction.ADAPTER.encodeWithTag(writer, 7, value.assets)
        if (value.banner != null) Banner2.ADAPTER.encodeWithTag(writer, 8, value.banner)
        if (value.limit != null) FollowHolder.ADAPTER.encodeWithTag(writer, 9, value.limit)
        if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batch_type)
        if (value.duration != null) AnchorChangeAvatarNotifyType.ADAPTER.encodeWithTag(writer, 11, value.duration)
        if (value.jump != null) AnimEndCallback.ADAPTER.encodeWithTag(writer, 12, value.jump)
        if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
        if (value.tab != null) GiftActivity.ADAPTER.encodeWithTag(writer, 14, value.tab)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
        if (value.play != null) StringSplitter.ADAPTER.encodeWithTag(writer, 16, value.play)
        if (value.biz_ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.biz_ext)
        if (value.tier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tier)
        if (value.privilege_resource_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.privilege_resource_id)
        if (value.receive_claim_ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.receive_claim_ttl)
        if (value.published != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.published)
        // Unknown bytes go after the known fields, so they are re-emitted untouched, in the same
        // order in which decode collected them.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end towards the start. Writing the fields in
      // descending tag order, with unknownFields first, therefore produces the same byte sequence
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Gift2) {
        // Written first here, so that they end up last in the final output.
        writer.writeBytes(value.unknownFields)
        if (value.published != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.published)
        if (value.receive_claim_ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.receive_claim_ttl)
        if (value.privilege_resource_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.privilege_resource_id)
        if (value.tier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tier)
        if (value.biz_ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.biz_ext)
        if (value.play != null) StringSplitter.ADAPTER.encodeWithTag(writer, 16, value.play)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
        if (value.tab != null) GiftActivity.ADAPTER.encodeWithTag(writer, 14, value.tab)
        if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
        if (value.jump != null) AnimEndCallback.ADAPTER.encodeWithTag(writer, 12, value.jump)
        if (value.duration != null) AnchorChangeAvatarNotifyType.ADAPTER.encodeWithTag(writer, 11, value.duration)
        if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batch_type)
        if (value.limit != null) FollowHolder.ADAPTER.encodeWithTag(writer, 9, value.limit)
        if (value.banner != null) Banner2.ADAPTER.encodeWithTag(writer, 8, value.banner)
        if (value.assets != null) AfterCallAction.ADAPTER.encodeWithTag(writer, 7, value.assets)
        if (value.price != null) AppContextHolder.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.name != null) CallScene.ADAPTER.encodeWithTag(writer, 5, value.name)
        GiftIconInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
        if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        // id is written last in reverse order, so it comes first in the output, matching the
        // forward path.
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Starts every field at its proto3 default and overwrites it as tags arrive. A field that is
      // missing from the input therefore keeps its default, and a scalar that appears more than
      // once keeps the value read last.
      override fun decode(reader: ProtoReader): Gift2 {
        var id: Long = 0L
        var version: Long = 0L
        var type: GiftType = GiftType.GIFT_TYPE_NONE
        // A mutable list collects the tags as they are read. The constructor then wraps it through
        // immutableCopyOf.
        val tags = mutableListOf<GiftIconInfo>()
        var name: CallScene? = null
        var price: AppContextHolder? = null
        var assets: AfterCallAction? = null
        var banner: Banner2? = null
        var limit: FollowHolder? = null
        var batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
        var duration: AnchorChangeAvatarNotifyType? = null
        var jump: AnimEndCallback? = null
        var level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW
        var tab: GiftActivity? = null
        var sid: String = StringDecoder.decode("")
        var play: StringSplitter? = null
        var biz_ext: String = StringDecoder.decode("")
        var tier: Int = 0
        var privilege_resource_id: Long = 0L
        var receive_claim_ttl: Long = 0L
        var published: Boolean = false
        // forEachTag loops over every tag in the current message and returns the bytes of any
        // field passed to readUnknownField or addUnknownField. Those bytes become the
        // unknownFields of the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> version = ProtoAdapter.INT64.decode(reader)
            // If the number read does not match a known GiftType constant, type keeps its default.
            // The raw number is saved as an unknown varint under tag 3, so re-encoding writes it
            // back.
            3 -> try {
              type = GiftType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the numeric value that could not be mapped. The same recovery is used
              // for batch_type (tag 10) and level (tag 13).
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tag 4 can appear many times, and each occurrence appends one decoded element, so the
            // input order is preserved.
            4 -> tags.add(GiftIconInfo.ADAPTER.decode(reader))
            5 -> name = CallScene.ADAPTER.decode(reader)
            6 -> price = AppContextHolder.ADAPTER.decode(reader)
            7 -> assets = AfterCallAction.ADAPTER.decode(reader)
            8 -> banner = Banner2.ADAPTER.decode(reader)
            9 -> limit = FollowHolder.ADAPTER.decode(reader)
            10 -> try {
              batch_type = GiftBatchType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> duration = AnchorChangeAvatarNotifyType.ADAPTER.decode(reader)
            12 -> jump = AnimEndCallback.ADAPTER.decode(reader)
            13 -> try {
              level = GiftLevel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> tab = GiftActivity.ADAPTER.decode(reader)
            15 -> sid = ProtoAdapter.STRING.decode(reader)
            16 -> play = StringSplitter.ADAPTER.decode(reader)
            17 -> biz_ext = ProtoAdapter.STRING.decode(reader)
            18 -> tier = ProtoAdapter.INT32.decode(reader)
            19 -> privilege_resource_id = ProtoAdapter.INT64.decode(reader)
            20 -> receive_claim_ttl = ProtoAdapter.INT64.decode(reader)
            // published uses tag 50, with no fields between 21 and 49. Any tag not listed here, in
            // that gap or elsewhere, falls through to readUnknownField and is kept.
            50 -> published = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes every field by name so that each decoded value lands in the matching parameter,
        // whatever the constructor order.
        return Gift2(
          id = id,
          version = version,
          type = type,
          tags = tags,
          name = name,
          price = price,
          assets = assets,
          banner = banner,
          limit = limit,
          batch_type = batch_type,
          duration = duration,
          jump = jump,
          level = level,
          tab = tab,
          sid = sid,
          play = play,
          biz_ext = biz_ext,
          tier = tier,
          privilege_resource_id = privilege_resource_id,
          receive_claim_ttl = receive_claim_ttl,
          published = published,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each nested message and each tag element goes through its own
      // adapter's redact. Scalars, enums and strings such as sid and biz_ext are kept as they are,
      // and the unknown bytes are dropped.
      override fun redact(value: Gift2): Gift2 = value.copy(
        tags = value.tags.redactElements(GiftIconInfo.ADAPTER),
        name = value.name?.let(CallScene.ADAPTER::redact),
        price = value.price?.let(AppContextHolder.ADAPTER::redact),
        assets = value.assets?.let(AfterCallAction.ADAPTER::redact),
        banner = value.banner?.let(Banner2.ADAPTER::redact),
        limit = value.limit?.let(FollowHolder.ADAPTER::redact),
        duration = value.duration?.let(AnchorChangeAvatarNotifyType.ADAPTER::redact),
        jump = value.jump?.let(AnimEndCallback.ADAPTER::redact),
        tab = value.tab?.let(GiftActivity.ADAPTER::redact),
        play = value.play?.let(StringSplitter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This value is the serialisation id used if the message is written with Java serialisation.
    private const val serialVersionUID: Long = 0L
  }
}
