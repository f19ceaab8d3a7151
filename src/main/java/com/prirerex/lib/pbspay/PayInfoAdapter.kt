/*
 * Converts PayInfo to and from protobuf bytes for Wire. encodedSize and both encode methods apply
 * the same rule: they skip any string field equal to the literal "" and always hand name_lang to a
 * map adapter, so the predicted size matches the bytes written. The forward writer emits tags 1 to
 * 7 and then the unknown fields; the reverse writer works backwards, so both produce the same byte
 * sequence. decode accepts tags in any order, keeps unrecognized tags as unknown fields, and
 * redact returns a copy without them.
 */
package com.prirerex.lib.pbspay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import StringDecoder.StringDecoder
import okio.ByteString
import kotlin.reflect.KClass

/** Wire adapter for [PayInfo]; string fields equal to "" are not written. */
class PayInfoAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<PayInfo>(encoding, type,
    StringDecoder.decode("tgcafoo.ppsoape.yePlasybmogipnI/.y"), syntax, null,
    StringDecoder.decode("p//tfpripuyb.poy/otaaorpoa")) {

    // Map adapter for the name_lang field, created on first use.
    private val nameLangAdapter: ProtoAdapter<Map<String, String>> by lazy {
        // Each map entry is written as its own tag 3 record with a string key and string value, so
        // an empty map contributes nothing.
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    override fun encodedSize(`value`: PayInfo): Int {
        // Size starts from the preserved unknown bytes; e.g. a pay_type of "card" adds one tag
        // byte, one length byte and four data bytes, 6 in all.
        var size = value.unknownFields.size
        if (value.pay_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pay_type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        // Not guarded like the strings, since the map adapter itself yields 0 for an empty map.
        size += nameLangAdapter.encodedSizeWithTag(3, value.name_lang)
        if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image)
        if (value.pay_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_code)
        if (value.pay_code_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.pay_code_name)
        if (value.pay_code_img != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.pay_code_img)
        return size
    }

    override fun encode(writer: ProtoWriter, `value`: PayInfo) {
        if (value.pay_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        nameLangAdapter.encodeWithTag(writer, 3, value.name_lang)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image)
        if (value.pay_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_code)
        if (value.pay_code_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.pay_code_name)
        if (value.pay_code_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.pay_code_img)
        // Unknown fields go after all known fields, in line with the total counted in encodedSize.
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, `value`: PayInfo) {
        // The reverse writer prepends, so writing unknown fields first and then tags 7 down to 1
        // reads forward as tags 1 to 7 followed by the unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.pay_code_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.pay_code_img)
        if (value.pay_code_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.pay_code_name)
        if (value.pay_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_code)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image)
        nameLangAdapter.encodeWithTag(writer, 3, value.name_lang)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.pay_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_type)
    }

    override fun decode(reader: ProtoReader): PayInfo {
        // Each string starts from the same decoded default and is replaced only if its tag
        // appears; when a tag repeats, the last value read wins.
        var pay_type = StringDecoder.decode("")
        var name = StringDecoder.decode("")
        var pay_code = StringDecoder.decode("")
        var pay_code_name = StringDecoder.decode("")
        var pay_code_img = StringDecoder.decode("")
        var image = StringDecoder.decode("")
        val name_lang = mutableMapOf<String, String>()
        // forEachTag returns the bytes of every tag passed to readUnknownField as a ByteString,
        // which becomes the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> pay_type = ProtoAdapter.STRING.decode(reader)
                2 -> name = ProtoAdapter.STRING.decode(reader)
                // Each tag 3 record carries one entry, so entries are accumulated, and a repeated
                // key keeps the later value.
                3 -> name_lang.putAll(nameLangAdapter.decode(reader))
                4 -> image = ProtoAdapter.STRING.decode(reader)
                5 -> pay_code = ProtoAdapter.STRING.decode(reader)
                6 -> pay_code_name = ProtoAdapter.STRING.decode(reader)
                7 -> pay_code_img = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return PayInfo(
            pay_type = pay_type,
            name = name,
            name_lang = name_lang,
            image = image,
            pay_code = pay_code,
            pay_code_name = pay_code_name,
            pay_code_img = pay_code_img,
            unknownFields = unknownFields
        )
    }

    /**
     * Only unknown fields are cleared; all seven known fields are kept as they are.
     */
    override fun redact(`value`: PayInfo): PayInfo = value.copy(
        unknownFields = ByteString.EMPTY
    )

}
