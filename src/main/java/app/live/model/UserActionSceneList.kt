/*
 * Wraps a repeated message field, tag 1, of UserActionScene values together with unknown wire
 * bytes, and supplies the Wire ProtoAdapter that sizes, writes, reads and redacts it. The
 * constructor stores an immutable copy of the given list. Decode collects elements into a mutable
 * list and hands it to that constructor, and copy and redact also go through it. Encoding writes
 * one tag-1 record per scene and appends the unknown bytes, which keeps the byte order the same in
 * both writer directions.
 */
package app.live.model

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

public class UserActionSceneList(
  scenes: List<UserActionScene> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionSceneList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.muser.UserActionScene#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The copy means that later changes to the caller's list do not reach this message.
   */
  public val scenes: List<UserActionScene> = immutableCopyOf(StringDecoder.decode("seecsn"), scenes)

  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserActionSceneList) return false
    if (unknownFields != other.unknownFields) return false
    // Scenes are compared element by element in order, after the unknown bytes.
    if (scenes != other.scenes) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenes.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The scene entry is left out when the list is empty, so an empty message prints only the
    // prefix and the closing brace.
    if (scenes.isNotEmpty()) result += """${StringDecoder.decode("scenes=")}$scenes"""
    return result.joinToString(prefix = StringDecoder.decode("GcftoeAgrRiennesto{qCUi"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Arguments that are not passed are taken from this instance, and the list is copied again by
   * the constructor.
   */
  public fun copy(scenes: List<UserActionScene> = this.scenes, unknownFields: ByteString = this.unknownFields): UserActionSceneList = UserActionSceneList(scenes, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserActionSceneList> = object : ProtoAdapter<UserActionSceneList>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserActionSceneList::class, 
      StringDecoder.decode("tgcmtiggs.UnqeaGoypuriliAe..narfoe.epsesiocp/eCootmR"), 
      PROTO_3, 
      null, 
      StringDecoder.decode("a./tpesroipruo")
    ) {
      public override fun encodedSize(`value`: UserActionSceneList): Int {
        var size = value.unknownFields.size
        // The size sums one keyed, length-prefixed record per scene. An empty list adds 0, and one
        // scene whose body is 3 bytes adds 1+1+3 = 5.
        size += UserActionScene.ADAPTER.asRepeated().encodedSizeWithTag(1, value.scenes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserActionSceneList) {
        UserActionScene.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scenes)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserActionSceneList) {
        // The unknown bytes are written first here because the reverse writer places them last in
        // the finished output.
        writer.writeBytes(value.unknownFields)
        UserActionScene.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scenes)
      }

      public override fun decode(reader: ProtoReader): UserActionSceneList {
        var scenes: MutableList<UserActionScene> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // tryDecode reads one scene from the reader and adds it to scenes, so each tag-1
              // record contributes one element in wire order.
              UserActionScene.ADAPTER.tryDecode(reader, scenes)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserActionSceneList(
          scenes = scenes,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the scene elements are kept as given rather than
      // being redacted one by one.
      public override fun redact(`value`: UserActionSceneList): UserActionSceneList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
