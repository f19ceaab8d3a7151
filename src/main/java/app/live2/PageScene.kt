/*
 * Defines a proto3 Wire message that pairs an int32 page (tag 1) with a GameLiveScene enum value
 * (tag 2), plus unrecognised fields. ADAPTER writes a field only when it differs from its default,
 * 0 or GAME_LIVE_SCENE_NONE. Decoding starts from those same defaults, so a default-valued field
 * round-trips as absent. Equality, hashing and copy cover both fields and unknownFields.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 页面场景状态。
 *   int32 page = 1;
 *   GameLiveScene scene = 2;
 */
class PageScene : Message<PageScene, Nothing> {

  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val page: Int

  @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.live.GameLiveScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val scene: GameLiveScene

  constructor(page: Int = 0, scene: GameLiveScene = GameLiveScene.GAME_LIVE_SCENE_NONE, unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields) {
    this.page = page
    this.scene = scene
  }

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageScene) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * Lazily caches the hash in the base class. It combines unknownFields, page and scene with
   * multiplier 37, in that fixed order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("peg=a") + page
    result += StringDecoder.decode("seec=n") + scene
    return result.joinToString(prefix = StringDecoder.decode("GPqe{geRiviagmanLe"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(page: Int = this.page, scene: GameLiveScene = this.scene, unknownFields: ByteString = this.unknownFields): PageScene = PageScene(page, scene, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PageScene> = object : ProtoAdapter<PageScene>(
      FieldEncoding.LENGTH_DELIMITED,
      PageScene::class,
      StringDecoder.decode("tgcleieppag.sivqa.epoGRi.emioegvoL.gPiamnela/y"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Each set field adds its tag plus its varint. A page of 5 costs 2 bytes, while a negative
      // page such as -1 is sign-extended by int32 encoding to a 10-byte varint, 11 bytes with the
      // tag.
      override fun encodedSize(value: PageScene): Int = value.unknownFields.size +
        (if (value.page != 0) ProtoAdapter.INT32.encodedSizeWithTag(1, value.page) else 0) +
        (if (value.scene != GameLiveScene.GAME_LIVE_SCENE_NONE) GameLiveScene.ADAPTER.encodedSizeWithTag(2, value.scene) else 0)

      override fun encode(writer: ProtoWriter, value: PageScene) {
        if (value.page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page)
        if (value.scene != GameLiveScene.GAME_LIVE_SCENE_NONE) GameLiveScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing emits the unknown fields first, then scene, then page. The finished buffer
      // therefore reads page, scene, unknown fields, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PageScene) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GameLiveScene.GAME_LIVE_SCENE_NONE) GameLiveScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): PageScene {
        var page: Int = 0
        var scene: GameLiveScene = GameLiveScene.GAME_LIVE_SCENE_NONE
        val token = reader.beginMessage()
        while (true) when (val tag = reader.nextTag()) {
          -1 -> break
          1 -> page = ProtoAdapter.INT32.decode(reader)
          // An enum number that GameLiveScene does not define is not an error. It is stored as an
          // unknown varint field under tag 2, and scene keeps its previous value. Such a number is
          // then written back after the known fields on re-encode.
          2 -> try { scene = GameLiveScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          else -> reader.readUnknownField(tag)
        }
        return PageScene(page, scene, reader.endMessageAndGetUnknownFields(token))
      }

      // Redaction removes only unknownFields, which also drops any unrecognised scene numbers
      // saved during decode.
      override fun redact(value: PageScene): PageScene = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
