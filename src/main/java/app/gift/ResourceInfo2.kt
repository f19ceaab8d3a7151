/*
 * ResourceInfo2 is an immutable proto3 message with five string fields under tags 1 to 5, each
 * defaulting to the empty string, plus preserved unknown bytes. An empty string is treated as
 * absent: sizing and both encoders skip it, and decoding fills it back in as "", so an empty value
 * and a missing field round-trip to the same object. The companion ADAPTER holds all wire logic.
 * copy is the only way to derive a changed instance, since newBuilder always throws, and redact
 * relies on copy as well.
 */
package app.gift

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
 * All five strings are non-null, so no field here needs a null check.
 */
public class ResourceInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val resKey: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val group: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val resUrl: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val pkg: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val ext: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResourceInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws; use copy to get a modified instance.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResourceInfo2) return false
    // Unknown bytes count toward equality along with all five strings.
    if (unknownFields != other.unknownFields) return false
    if (resKey != other.resKey) return false
    if (group != other.group) return false
    if (resUrl != other.resUrl) return false
    if (pkg != other.pkg) return false
    if (ext != other.ext) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited slot, where 0 means not computed. Each string folds in
    // with the multiplier 37; for example, with unknownFields hash h and resKey "a", the second
    // step gives h*37 + 97.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + resKey.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + resUrl.hashCode()
      result = result * 37 + pkg.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike skipping absent fields, all five fields are always listed here, even when empty, and
    // each value passes through sanitize first.
    result += StringDecoder.decode("re_yes=k") + sanitize(resKey)
    result += StringDecoder.decode("gopr=u") + sanitize(group)
    result += StringDecoder.decode("re_lrs=u") + sanitize(resUrl)
    result += StringDecoder.decode("pk=g") + sanitize(pkg)
    result += StringDecoder.decode("ex=t") + sanitize(ext)
    return result.joinToString(prefix =
        StringDecoder.decode("RIueme{oecstr"), separator = ", ", postfix =
        StringDecoder.decode("}"))
  }

  /**
   * Each parameter defaults to the current value, so callers override only what changes.
   */
  public fun copy(
    resKey: String = this.resKey,
    group: String = this.group,
    resUrl: String = this.resUrl,
    pkg: String = this.pkg,
    ext: String = this.ext,
    unknownFields: ByteString = this.unknownFields,
  ): ResourceInfo2 = ResourceInfo2(resKey, group, resUrl, pkg, ext, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResourceInfo2> = object : ProtoAdapter<ResourceInfo2>(
      FieldEncoding.LENGTH_DELIMITED,
      ResourceInfo2::class,
      StringDecoder.decode("tgcr.e.iieIoooue.uclpsgaoesm/tmeeoersp.Rpycar"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      public override fun encodedSize(`value`: ResourceInfo2): Int {
        var size = value.unknownFields.size
        // A string of "ab" under tag 1 adds 4 bytes: one tag byte, one length byte and two UTF-8
        // bytes. An empty string adds nothing.
        if (value.resKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resKey)
        if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group)
        if (value.resUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.resUrl)
        if (value.pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pkg)
        if (value.ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ext)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ResourceInfo2): Unit {
        // Non-empty fields are written in ascending tag order, and the unknown bytes follow them.
        if (value.resKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resKey)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        if (value.resUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.resUrl)
        if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pkg)
        if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ext)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the fields in descending tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ResourceInfo2): Unit {
        // The unknown bytes go first so that, after the writer's back-to-front output, they land
        // after the fields, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ext)
        if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pkg)
        if (value.resUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.resUrl)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        if (value.resKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resKey)
      }

      public override fun decode(reader: ProtoReader): ResourceInfo2 {
        // These start as "" so that tags missing from the input leave the proto3 default in place.
        var resKey: String = ""
        var group: String = ""
        var resUrl: String = ""
        var pkg: String = ""
        var ext: String = ""
        // Unmatched tags are collected as unknown bytes and returned. A repeated tag keeps only
        // the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> resKey = ProtoAdapter.STRING.decode(reader)
            2 -> group = ProtoAdapter.STRING.decode(reader)
            3 -> resUrl = ProtoAdapter.STRING.decode(reader)
            4 -> pkg = ProtoAdapter.STRING.decode(reader)
            5 -> ext = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResourceInfo2(
          resKey = resKey,
          group = group,
          resUrl = resUrl,
          pkg = pkg,
          ext = ext,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; all five string values are kept unchanged.
      public override fun redact(`value`: ResourceInfo2): ResourceInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
