/*
 * Models splash screen data as a proto3 Wire message, with a nested JumpRule message that holds
 * two strings, and gives each class a ProtoAdapter in its companion. Encoding skips every field
 * that still holds its identity value. Decoding starts from those identity values and overwrites
 * them tag by tag, keeping unrecognized tags and unknown enum numbers as unknown fields so they
 * can be re-encoded. The SplashScreen adapter hands tag 6 to JumpRule.ADAPTER for sizing,
 * encoding, decoding and redaction. Since newBuilder throws, new values come only from the
 * constructors or the companion copy functions, which redact also uses.
 */
package app.splash

import Collections2.ListJoiner
import StringDecoder.StringDecoder
import app.dispatch4.FieldAppender
import LongFields.LongFieldAppender
import app.wire.render.ListAppenders
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.splash.JumpType as SplashScreenJumpObject

/**
 * 闪屏数据
 */
class SplashScreen(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val id: Long,
        @field:WireField(
                jsonName = "imgUrl",
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val imgUrl: String,
        @field:WireField(
                jsonName = "imgType",
                tag = 3,
                adapter = "com.prirerex.lib.hiiu.api.banner.SplashScreenImgType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        )
        val imgType: app.splash.SplashScreenImgType,
        @field:WireField(
                jsonName = "showTime",
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3
        )
        val showTime: Long,
        @field:WireField(
                jsonName = "jumpObject",
                tag = 5,
                adapter = "com.prirerex.lib.hiiu.api.banner.SplashScreenJumpObject#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4
        )
        val jumpObject: SplashScreenJumpObject,
        @field:WireField(
                jsonName = "jumpRule",
                tag = 6,
                adapter = "com.prirerex.lib.hiiu.api.banner.SplashScreen${'$'}JumpRule#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 5
        )
        val jumpRule: app.splash.SplashScreen.JumpRule?,
        @field:WireField(
                jsonName = "onlineTime",
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 6
        )
        val onlineTime: Long,
        @field:WireField(
                jsonName = "offlineTime",
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 7
        )
        val offlineTime: Long,
        unknownFields: ByteString
) : Message<SplashScreen, Nothing>(ADAPTER, unknownFields) {
    // Builds a message from the same starting values that decode uses: zero longs, the UNKNOWN
    // image type, the NONE jump object, no jump rule and no unknown fields.
    constructor() : this(
            0L,
            StringDecoder.decode(""),
            app.splash.SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN,
            0L,
            SplashScreenJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE,
            null,
            0L,
            0L,
            ByteString.EMPTY
    )

    // The return type Nothing means this always throws AssertionError, so builder-based editing is
    // unavailable; to change a field, construct a new instance or call the companion copy.
    override fun newBuilder(): Nothing  = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Two messages are equal only when all eight fields and their retained unknown bytes match.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SplashScreen) {
            return false
        }
        // Unknown fields are compared first, so two messages with identical known fields but
        // different preserved unknown bytes are unequal.
        val string = unknownFields
        val i = other
        if (string != i.unknownFields) {
            return false
        }
        if (id != i.id) {
            return false
        }
        if (imgUrl != i.imgUrl) {
            return false
        }
        if (imgType != i.imgType) {
            return false
        }
        if (showTime != i.showTime) {
            return false
        }
        if (jumpObject != i.jumpObject) {
            return false
        }
        // The nullable comparison treats two null rules as equal and otherwise defers to
        // JumpRule.equals.
        if (jumpRule != i.jumpRule) {
            return false
        }
        if (onlineTime != i.onlineTime) {
            return false
        }
        if (offlineTime != i.offlineTime) {
            return false
        }
        return true
    }

    // Builds a 37-based running hash over unknownFields and then each field in tag order, and
    // caches it in the inherited hashCode field.
    override fun hashCode(): Int {
        var hashCode = this.hashCode
        // Zero marks "not yet computed", so a message whose hash really is zero recomputes it on
        // every call, getting the same value each time.
        if (hashCode == 0) {
            val i = unknownFields.hashCode() * 37
            val id = this.id
            // Each Long is folded to an Int as (x xor (x ushr 32)).toInt(); for example id =
            // 0x1_0000_0001 gives 0x1_0000_0000, whose low 32 bits are 0. The imgUrl step is
            // delegated to HashCombiner.combine with the running value and multiplier 37.
            val urlHash = app.util.HashCombiner.combine(imgUrl, (i + (id xor (id ushr 32)).toInt()) * 37, 37)
            val i1 = (imgType.hashCode() + urlHash) * 37
            val showTime = this.showTime
            // The folded showTime is added and multiplied by 37 before jumpObject's hash is added,
            // which keeps the same field order as the constructor.
            val i2 = (jumpObject.hashCode() + (i1 + (showTime xor (showTime ushr 32)).toInt()) * 37) * 37
            val jumpRule = this.jumpRule
            // An absent jump rule contributes 0 to the hash.
            val i3 = (i2 + (jumpRule?.hashCode() ?: 0)) * 37
            val onlineTime = this.onlineTime
            val offlineTime = this.offlineTime
            // offlineTime is the last term, so it is added without a trailing multiplication by
            // 37.
            hashCode = (i3 + (onlineTime xor (onlineTime ushr 32)).toInt()) * 37 + (offlineTime xor (offlineTime ushr 32)).toInt()
            this.hashCode = hashCode
        }
        return hashCode
    }

    // Collects labelled field segments into a list and joins them inside a prefix and suffix, with
    // each label passed through StringDecoder.decode.
    override fun toString(): String {
        val list = ArrayList<String>()
        val builder = FieldAppender.appendLong(StringBuilder().append(StringDecoder.decode("i=d")), id, list)
                .append(StringDecoder.decode("im_lrg=u"))
        list.add(ToStringHelper.StringAppender.appendField(imgUrl, builder, list).append(StringDecoder.decode("i=m_pyget")).append(imgType).toString())
        list.add(FieldAppender.appendLong(StringBuilder().append(StringDecoder.decode("sem=ot_hiw")), showTime, list).append(StringDecoder.decode("jeopm_j=tbuc")).append(jumpObject).toString())
        // The jump rule segment is added only when a rule is present, so a null rule is left out
        // of the output rather than printed.
        if (jumpRule != null) {
            list.add(StringDecoder.decode("jel=mr_uup") + jumpRule)
        }
        // The onlineTime and offlineTime segment is finished inline and passed to ListJoiner.join
        // with the list and the decoded prefix and suffix.
        return ListJoiner.join(list, LongFieldAppender.appendLong(FieldAppender.appendLong(StringBuilder().append(StringDecoder.decode("oieilnt=e_nm")), onlineTime, list).append(StringDecoder.decode("otifem=l_efin")), offlineTime, list, ", "), StringDecoder.decode("Srspne{acSleh"), StringDecoder.decode("}"), null, 56)
    }

    // Nested message carrying two proto3 string fields, deeplink at tag 1 and uid at tag 2, plus
    // any unknown fields kept from decoding.
    class JumpRule(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    schemaIndex = 0
            )
            val deeplink: String,
            @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    schemaIndex = 1
            )
            val uid: String,
            unknownFields: ByteString
    ) : Message<SplashScreen.JumpRule, Nothing>(ADAPTER, unknownFields) {
        /**
         * Starts both strings from the same decoded default that JumpRule decode uses, with no
         * unknown fields.
         */
        constructor() : this(StringDecoder.decode(""), StringDecoder.decode(""), ByteString.EMPTY)
        
        override fun newBuilder(): Nothing  = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

        /**
         * Equal only when unknownFields, deeplink and uid all match, checked in that order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is JumpRule) {
                return false
            }
            val string = unknownFields
            val e = other
            if (string != e.unknownFields) {
                return false
            }
            if (deeplink != e.deeplink) {
                return false
            }
            if (uid != e.uid) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode == 0) {
                val i = unknownFields.hashCode() * 37
                // uid's hash is added straight to the result of HashCombiner.combine with no
                // further multiplication; the value is cached under the same zero rule as the
                // outer message.
                hashCode = app.util.HashCombiner.combine(deeplink, i, 37) + uid.hashCode()
                this.hashCode = hashCode
            }
            return hashCode
        }

        override fun toString(): String {
            val list = ArrayList<String>()
            val builder = StringBuilder().append(StringDecoder.decode("d=epniekl"))
            val builder1 = ToStringHelper.StringAppender.appendField(deeplink, builder, list).append(StringDecoder.decode("ui=d"))
            // uid is appended through ListAppenders.ImMessageFilter.appendSanitized, while
            // deeplink uses ToStringHelper.StringAppender.appendField.
            return ListJoiner.join(list, ListAppenders.ImMessageFilter.appendSanitized(uid, builder1, list, ", "), StringDecoder.decode("J{uplumeR"), StringDecoder.decode("}"), null, 56)
        }

        companion object {
            /**
             * Used by the outer adapter for tag 6, and as the adapter passed to the Message
             * superclass of every JumpRule.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SplashScreen.JumpRule> = run {
                val encoding = FieldEncoding.LENGTH_DELIMITED
                val i = SplashScreen.JumpRule::class
                val syntax1 = Syntax.PROTO_3
                // Declares length-delimited encoding, proto3 syntax, a decoded type URL and source
                // path, and a null identity.
                object : ProtoAdapter<SplashScreen.JumpRule>(encoding, i, StringDecoder.decode("tgcbpeRgs.lneea.eypahpliSl.ruaemos.npneaiJcp/S.oormu"), syntax1, null, StringDecoder.decode("aep.btpnnro/irao")) {
                    /**
                     * The result must equal the number of bytes encode writes, so it uses the same
                     * skip conditions; for example deeplink "a" with an empty uid and no unknown
                     * fields gives 1 key byte, 1 length byte and 1 data byte, 3 in all.
                     */
                    override fun encodedSize(value: SplashScreen.JumpRule): Int {
                        var size = value.unknownFields.size
                        if (value.deeplink != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
                        }
                        return if (value.uid != "") size + ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) else size
                    }

                    override fun encode(writer: ProtoWriter, value: SplashScreen.JumpRule) {
                        if (value.deeplink != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                        }
                        if (value.uid != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
                        }
                        // Unknown fields are written after the known tags, so preserved data comes
                        // out after the known fields.
                        writer.writeBytes(value.unknownFields)
                    }

                    /**
                     * ReverseProtoWriter fills its output from the end, so writing the unknown
                     * fields first and then tags 2 and 1 produces the same layout as the forward
                     * encoder.
                     */
                    override fun encode(writer: ReverseProtoWriter, value: SplashScreen.JumpRule) {
                        writer.writeBytes(value.unknownFields)
                        if (value.uid != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
                        }
                        if (value.deeplink != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                        }
                    }

                    /**
                     * Reads tags until the message ends; when a tag repeats, the later value
                     * replaces the earlier one.
                     */
                    override fun decode(reader: ProtoReader): SplashScreen.JumpRule {
                        var deeplink: String = StringDecoder.decode("")
                        var uid: String = StringDecoder.decode("")
                        // The token returned here lets endMessageAndGetUnknownFields return every
                        // unknown field read since this point.
                        val beginMessage = reader.beginMessage()
                        while (true) {
                            val nextTag = reader.nextTag()
                            // nextTag returns -1 once the enclosing message's bytes are used up.
                            if (nextTag == -1) {
                                break
                            }
                            // Tags other than 1 and 2 are read as unknown fields, so they are kept
                            // and written back on the next encode.
                            if (nextTag != 1) {
                                if (nextTag != 2) {
                                    reader.readUnknownField(nextTag)
                                    continue
                                }
                                uid = ProtoAdapter.STRING.decode(reader)
                                continue
                            }
                            deeplink = ProtoAdapter.STRING.decode(reader)
                        }
                        val string = reader.endMessageAndGetUnknownFields(beginMessage)
                        return SplashScreen.JumpRule(deeplink, uid, string)
                    }

                    /**
                     * JumpRule has no field marked for redaction, so redaction keeps both strings
                     * and only drops the unknown fields.
                     */
                    override fun redact(value: SplashScreen.JumpRule): SplashScreen.JumpRule {
                        return copy(value, ByteString.EMPTY)
                    }
                }
            }

            /**
             * Returns a new rule with the same deeplink and uid but with the given unknown fields
             * in place of the original ones.
             */
            @JvmStatic
            fun copy(e: SplashScreen.JumpRule, string: ByteString): SplashScreen.JumpRule {
                val deeplink = e.deeplink
                val uid = e.uid
                return JumpRule(deeplink, uid, string)
            }

            /**
             * Fixes the Java serialization version of the message class at zero.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Used as the adapter passed to the Message superclass and by any code that encodes or
         * decodes SplashScreen.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SplashScreen> = run {
            val encoding = FieldEncoding.LENGTH_DELIMITED
            val i = SplashScreen::class
            val syntax1 = Syntax.PROTO_3
            // Set up like the JumpRule adapter, with its own decoded type URL and the same decoded
            // source path.
            object : ProtoAdapter<SplashScreen>(encoding, i, StringDecoder.decode("tgcbpeo.aayapSnp.hg/l.aSeeenpnlsmieroo.rsci"), syntax1, null, StringDecoder.decode("aep.btpnnro/irao")) {
                /**
                 * Mirrors encode's skip rules, so the size and the written bytes always agree; for
                 * example a negative showTime such as -1 is an INT64 written as a ten-byte varint,
                 * adding 11 bytes including its key.
                 */
                override fun encodedSize(value: SplashScreen): Int {
                    var size = value.unknownFields.size
                    if (value.id != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    }
                    if (value.imgUrl != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.imgUrl)
                    }
                    // Enum fields are skipped when they hold their zero-like constant, just as the
                    // Long fields are skipped at 0L.
                    if (value.imgType != app.splash.SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) {
                        size += SplashScreenImgType.ADAPTER.encodedSizeWithTag(3, value.imgType)
                    }
                    if (value.showTime != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.showTime)
                    }
                    if (value.jumpObject != SplashScreenJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE) {
                        size += SplashScreenJumpObject.ADAPTER.encodedSizeWithTag(5, value.jumpObject)
                    }
                    // A present jump rule is counted even if all of its own fields are defaults,
                    // because only null is skipped here.
                    if (value.jumpRule != null) {
                        size += SplashScreen.JumpRule.ADAPTER.encodedSizeWithTag(6, value.jumpRule)
                    }
                    if (value.onlineTime != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.onlineTime)
                    }
                    return if (value.offlineTime != 0L) size + ProtoAdapter.INT64.encodedSizeWithTag(8, value.offlineTime) else size
                }

                /**
                 * Writes the present fields in ascending tag order, then the preserved unknown
                 * bytes.
                 */
                override fun encode(writer: ProtoWriter, value: SplashScreen) {
                    if (value.id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                    }
                    if (value.imgUrl != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imgUrl)
                    }
                    if (value.imgType != app.splash.SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) {
                        SplashScreenImgType.ADAPTER.encodeWithTag(writer, 3, value.imgType)
                    }
                    if (value.showTime != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.showTime)
                    }
                    if (value.jumpObject != SplashScreenJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE) {
                        SplashScreenJumpObject.ADAPTER.encodeWithTag(writer, 5, value.jumpObject)
                    }
                    if (value.jumpRule != null) {
                        SplashScreen.JumpRule.ADAPTER.encodeWithTag(writer, 6, value.jumpRule)
                    }
                    if (value.onlineTime != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.onlineTime)
                    }
                    if (value.offlineTime != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.offlineTime)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                /**
                 * Fields are written from tag 8 down to tag 1 after the unknown fields because the
                 * reverse writer prepends, which yields the same ascending layout as the forward
                 * encoder.
                 */
                override fun encode(writer: ReverseProtoWriter, value: SplashScreen) {
                    writer.writeBytes(value.unknownFields)
                    if (value.offlineTime != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.offlineTime)
                    }
                    if (value.onlineTime != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.onlineTime)
                    }
                    if (value.jumpRule != null) {
                        SplashScreen.JumpRule.ADAPTER.encodeWithTag(writer, 6, value.jumpRule)
                    }
                    if (value.jumpObject != SplashScreenJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE) {
                        SplashScreenJumpObject.ADAPTER.encodeWithTag(writer, 5, value.jumpObject)
                    }
                    if (value.showTime != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.showTime)
                    }
                    if (value.imgType != app.splash.SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) {
                        SplashScreenImgType.ADAPTER.encodeWithTag(writer, 3, value.imgType)
                    }
                    if (value.imgUrl != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imgUrl)
                    }
                    if (value.id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                    }
                }

                /**
                 * Every field starts at the identity value that encode skips, so a field missing
                 * from the input decodes to the same value it would have had before encoding.
                 */
                override fun decode(reader: ProtoReader): SplashScreen {
                    var imgUrl: String = StringDecoder.decode("")
                    var imgType: app.splash.SplashScreenImgType = app.splash.SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN
                    var jumpObject: SplashScreenJumpObject = SplashScreenJumpObject.SPLASH_SCREEN_JUMP_OBJECT_NONE
                    val beginMessage = reader.beginMessage()
                    var showTime: Long = 0L
                    var onlineTime: Long = 0L
                    var offlineTime: Long = 0L
                    var jumpRule: SplashScreen.JumpRule? = null
                    var id: Long = 0L
                    while (true) {
                        val nextTag = reader.nextTag()
                        if (nextTag == -1) {
                            break
                        }
                        // When a tag repeats, the later value replaces the earlier one, including
                        // tag 6, where a second rule replaces the first and is not merged with it.
                        when (nextTag) {
                            1 -> id = ProtoAdapter.INT64.decode(reader)
                            2 -> imgUrl = ProtoAdapter.STRING.decode(reader)
                            // An enum number this build does not know raises
                            // EnumConstantNotFoundException; the field keeps its default, and the
                            // raw number is stored as a varint unknown field under the same tag so
                            // re-encoding writes it back.
                            3 -> try {
                                imgType = SplashScreenImgType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
                            }

                            4 -> showTime = ProtoAdapter.INT64.decode(reader)
                            5 -> try {
                                jumpObject = SplashScreenJumpObject.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
                            }

                            6 -> jumpRule = JumpRule.ADAPTER.decode(reader)
                            7 -> onlineTime = ProtoAdapter.INT64.decode(reader)
                            8 -> offlineTime = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(nextTag)
                        }
                    }
                    // Collects every unknown field gathered during this message, including the
                    // unknown enum numbers added above.
                    val string = reader.endMessageAndGetUnknownFields(beginMessage)
                    return SplashScreen(id, imgUrl, imgType, showTime, jumpObject, jumpRule, onlineTime, offlineTime, string)
                }

                /**
                 * Drops unknown fields at both levels by redacting the nested rule through
                 * JumpRule.ADAPTER; since no field is marked for redaction, all known values
                 * survive.
                 */
                override fun redact(value: SplashScreen): SplashScreen {
                    val e = value.jumpRule
                    return copy(value, if (e != null) JumpRule.ADAPTER.redact(e) else null, ByteString.EMPTY)
                }
            }
        }

        /**
         * Copies every scalar and enum field from the source message and takes the jump rule and
         * unknown fields from the arguments, so passing null removes the rule.
         */
        @JvmStatic
        fun copy(i: SplashScreen, e: SplashScreen.JumpRule?, unknownFields: ByteString): SplashScreen {
            val id = i.id
            val imgUrl = i.imgUrl
            val imgType = i.imgType
            val showTime = i.showTime
            val jumpObject = i.jumpObject
            val onlineTime = i.onlineTime
            val offlineTime = i.offlineTime
            return SplashScreen(id, imgUrl, imgType, showTime, jumpObject, e, onlineTime, offlineTime, unknownFields)
        }

        /**
         * Fixes the Java serialization version of SplashScreen at zero, as JumpRule does.
         */
        private const val serialVersionUID: Long = 0L
    }
}
