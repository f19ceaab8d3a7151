/*
 * Defines a proto3 message that pairs an optional GameLobbyResponse, imported under the alias
 * GameLobbyList, with an optional Page, and keeps any unrecognized wire bytes. The companion
 * ADAPTER handles all byte conversion. encodedSize and both encode overloads emit tag 1, then tag
 * 2, then the retained unknown bytes, and decode reads them back into a new instance. equals and
 * hashCode both take unknownFields into account, and hashCode caches its result in the Message
 * base field.
 */
package app.game.model

import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import StringDecoder.StringDecoder
import app.game.model.GameLobbyResponse as GameLobbyList

/**
 * Instances are immutable and newBuilder always throws, so new values are built through this
 * constructor. A null list or page means that field is absent and is not written.
 */
class GameLobbyListPage(
    list: GameLobbyList? = null,
    page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameLobbyListPage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.game.GameLobbyList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    /**
     * A null value is skipped by encodedSize and by both encode methods. After a round trip, null
     * and absent therefore cannot be told apart.
     */
    val list: GameLobbyList? = list

    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val page: Page? = page

    /**
     * The builder type is Nothing, so this always throws AssertionError, and any caller reaching
     * newBuilder on this type fails at run time.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobbyListPage) return false
        // Retained unknown bytes take part in equality, so two pages with equal list and page but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode starts at 0 and stores the computed value, so a hash that works out to 0
        // is recomputed on every call. Example: with list and page null and unknownFields hashing
        // to h, the result is (h*37+0)*37+0 = 1369*h, with Int overflow wrapping.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out entirely, so an instance with neither field prints only the
        // prefix and postfix.
        if (list != null) result += StringDecoder.decode("lts=i") + list
        if (page != null) result += StringDecoder.decode("peg=a") + page
        return result.joinToString(prefix = StringDecoder.decode("GBssRt{rLapupeGymoi"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobbyListPage> = object : ProtoAdapter<GameLobbyListPage>(FieldEncoding.LENGTH_DELIMITED,
                GameLobbyListPage::class,  StringDecoder.decode("tgcgerpaaGyypiLpo/mReaBgptomu.siiso..sa.Gemopel"), Syntax.PROTO_3 , null, StringDecoder.decode("a./tpmaeoiprgo")) {
            // Sums each present field's tag byte, length prefix and payload, plus the raw unknown
            // bytes. This must match what encode writes byte for byte, because a parent message
            // uses it for this message's length prefix.
            override fun encodedSize(value: GameLobbyListPage): Int {
                var size = value.unknownFields.size
                if (value.list != null) size += GameLobbyList.ADAPTER.encodedSizeWithTag(1, value.list)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GameLobbyListPage) {
                if (value.list != null) GameLobbyList.ADAPTER.encodeWithTag(writer, 1, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GameLobbyListPage) {
                // The reverse writer fills its buffer from the end, so the calls run opposite to
                // the forward encode. The finished bytes are still tag 1, tag 2, then unknown
                // fields.
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.list != null) GameLobbyList.ADAPTER.encodeWithTag(writer, 1, value.list)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GameLobbyListPage {
                val token = reader.beginMessage()
                var list: GameLobbyList? = null
                var page: Page? = null
                while (true) {
                    // nextTag returns -1 at the end of this message. A repeated tag 1 or 2
                    // replaces the earlier value instead of merging with it. Any other tag is kept
                    // via readUnknownField and handed back by endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> list = GameLobbyList.ADAPTER.decode(reader)
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameLobbyListPage(
                    list = list,
                    page = page,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Both nested messages are redacted through their own adapters, and the unknown bytes
            // are dropped.
            override fun redact(value: GameLobbyListPage): GameLobbyListPage = GameLobbyListPage(
                list = value.list?.let(GameLobbyList.ADAPTER::redact),
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
