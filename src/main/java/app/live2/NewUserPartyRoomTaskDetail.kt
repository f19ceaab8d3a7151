/*
 * Holds one new-user party room task as an immutable proto3 message, and converts it to and from
 * wire bytes through the ADAPTER in its companion object. Decoding walks the tagged fields of the
 * input and fills locals that start at their identity values. It then builds the message, keeping
 * any unrecognised fields as raw bytes. Encoding writes back only the fields that are not at their
 * identity value, followed by those raw bytes. equals and hashCode cover the raw unknown bytes as
 * well as the eight fields, and instances change only through copy, since newBuilder always
 * throws.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each constructor parameter is one proto3 field, and its WireField annotation gives the tag,
 * adapter and JSON name. OMIT_IDENTITY means the field is left off the wire when it holds its
 * identity value. unknownFields carries the bytes of tags this class does not know, so a message
 * that is decoded and then re-encoded keeps them.
 */
class NewUserPartyRoomTaskDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.live.NewUserPartyRoomTaskCode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskCode",
        schemaIndex = 0,
    )
    val task_code: NewUserPartyRoomTaskCode = NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskName",
        schemaIndex = 1,
    )
    val task_name: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskDesc",
        schemaIndex = 2,
    )
    val task_desc: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskIcon",
        schemaIndex = 3,
    )
    val task_icon: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskStatus",
        schemaIndex = 4,
    )
    val task_status: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskBgIcon",
        schemaIndex = 5,
    )
    val task_bg_icon: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskButtonColor",
        schemaIndex = 6,
    )
    val task_button_color: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskCodeStr",
        schemaIndex = 7,
    )
    val task_code_str: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NewUserPartyRoomTaskDetail, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so there is no builder; new values come only from the constructor or from
    // copy.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Compares field by field and also compares unknownFields, so two messages with the same eight
    // values but different unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewUserPartyRoomTaskDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (task_code != other.task_code) return false
        if (task_name != other.task_name) return false
        if (task_desc != other.task_desc) return false
        if (task_icon != other.task_icon) return false
        if (task_status != other.task_status) return false
        if (task_bg_icon != other.task_bg_icon) return false
        if (task_button_color != other.task_button_color) return false
        if (task_code_str != other.task_code_str) return false
        return true
    }

    // Computes the hash once and stores it in the inherited hashCode property. A stored 0 is read
    // as not yet computed, so a message whose hash really is 0 recomputes it on every call. Each
    // step multiplies by 37 and adds the next field's hash: with an unknownFields hash of 0 and a
    // task_code hash of 3, the second step gives 0 * 37 + 3 = 3.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_code.hashCode()
            result = result * 37 + task_name.hashCode()
            result = result * 37 + task_desc.hashCode()
            result = result * 37 + task_icon.hashCode()
            result = result * 37 + task_status.hashCode()
            result = result * 37 + task_bg_icon.hashCode()
            result = result * 37 + task_button_color.hashCode()
            result = result * 37 + task_code_str.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds one label-and-value entry for every one of the eight fields, even when a value is at
    // its identity. Each string value goes through sanitize, and the entries are joined with
    // commas between a prefix and a closing brace.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${StringDecoder.decode("ted=sc_aok")}$task_code"""
        result += """${StringDecoder.decode("tem=sn_aak")}${sanitize(task_name)}"""
        result += """${StringDecoder.decode("tcs=sd_aek")}${sanitize(task_desc)}"""
        result += """${StringDecoder.decode("tno=si_ack")}${sanitize(task_icon)}"""
        result += """${StringDecoder.decode("ttsks_a=stau")}$task_status"""
        result += """${StringDecoder.decode("ti_ano=k_gscb")}${sanitize(task_bg_icon)}"""
        result += """${StringDecoder.decode("ttrt=nkl_uboosac_o")}${sanitize(task_button_color)}"""
        result += """${StringDecoder.decode("tekr_ocdtsas_=")}${sanitize(task_code_str)}"""
        return result.joinToString(prefix = StringDecoder.decode("NaTirmlrkUoeowsPaDRyateset{"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    // Returns a new message with only the given fields replaced. unknownFields is carried over
    // unless it is passed, so a copy keeps the unrecognised bytes of the original.
    fun copy(
        task_code: NewUserPartyRoomTaskCode = this.task_code,
        task_name: String = this.task_name,
        task_desc: String = this.task_desc,
        task_icon: String = this.task_icon,
        task_status: Int = this.task_status,
        task_bg_icon: String = this.task_bg_icon,
        task_button_color: String = this.task_button_color,
        task_code_str: String = this.task_code_str,
        unknownFields: ByteString = this.unknownFields,
    ): NewUserPartyRoomTaskDetail = NewUserPartyRoomTaskDetail(task_code, task_name, task_desc, task_icon, task_status, task_bg_icon, task_button_color, task_code_str, unknownFields)

    companion object {
        // This single adapter is shared by every instance and is handed to Message by the
        // constructor. It is length-delimited, so when this message is nested in another one it
        // travels as a sized block of bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<NewUserPartyRoomTaskDetail> = object : ProtoAdapter<NewUserPartyRoomTaskDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            NewUserPartyRoomTaskDetail::class,
            StringDecoder.decode("tgclUykpaaNrsei.emlpiPDo/saoitioramRg.tvee.a.lToysweeop"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // Must count exactly the bytes that encode writes: the raw unknown bytes plus each
            // field not at its identity value, including its tag key. For example, task_status = 5
            // adds one key byte for tag 5 and one varint byte, so 2. task_name = "abc" adds one
            // key byte, one length byte and three bytes of text, so 5.
            override fun encodedSize(value: NewUserPartyRoomTaskDetail): Int {
                var size = value.unknownFields.size
                if (value.task_code != NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) size += NewUserPartyRoomTaskCode.ADAPTER.encodedSizeWithTag(1, value.task_code)
                if (value.task_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.task_name)
                if (value.task_desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.task_desc)
                if (value.task_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.task_icon)
                if (value.task_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.task_status)
                if (value.task_bg_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.task_bg_icon)
                if (value.task_button_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.task_button_color)
                if (value.task_code_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.task_code_str)
                return size
            }

            // Writes the fields in ascending tag order, skipping identity values by the same tests
            // as encodedSize, then appends unknownFields last.
            override fun encode(writer: ProtoWriter, value: NewUserPartyRoomTaskDetail) {
                if (value.task_code != NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) NewUserPartyRoomTaskCode.ADAPTER.encodeWithTag(writer, 1, value.task_code)
                if (value.task_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.task_name)
                if (value.task_desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.task_desc)
                if (value.task_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.task_icon)
                if (value.task_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.task_status)
                if (value.task_bg_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.task_bg_icon)
                if (value.task_button_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.task_button_color)
                if (value.task_code_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.task_code_str)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the steps run in the
            // opposite order. unknownFields goes first, then tags 8 down to 1, which gives the
            // same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NewUserPartyRoomTaskDetail) {
                writer.writeBytes(value.unknownFields)
                if (value.task_code_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.task_code_str)
                if (value.task_button_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.task_button_color)
                if (value.task_bg_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.task_bg_icon)
                if (value.task_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.task_status)
                if (value.task_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.task_icon)
                if (value.task_desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.task_desc)
                if (value.task_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.task_name)
                if (value.task_code != NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) NewUserPartyRoomTaskCode.ADAPTER.encodeWithTag(writer, 1, value.task_code)
            }

            // Each local starts at its identity value, so a field missing from the input keeps
            // that value. When a tag appears more than once, the last occurrence wins.
            override fun decode(reader: ProtoReader): NewUserPartyRoomTaskDetail {
                var task_code: NewUserPartyRoomTaskCode = NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE
                var task_name: String = StringDecoder.decode("")
                var task_desc: String = StringDecoder.decode("")
                var task_icon: String = StringDecoder.decode("")
                var task_status: Int = 0
                var task_bg_icon: String = StringDecoder.decode("")
                var task_button_color: String = StringDecoder.decode("")
                var task_code_str: String = StringDecoder.decode("")
                // forEachTag reads until the message ends. It returns the bytes of every field
                // handed to readUnknownField or addUnknownField, and these become the new
                // message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised enum value is kept as an unknown varint field.
                        1 -> try { task_code = NewUserPartyRoomTaskCode.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> task_name = ProtoAdapter.STRING.decode(reader)
                        3 -> task_desc = ProtoAdapter.STRING.decode(reader)
                        4 -> task_icon = ProtoAdapter.STRING.decode(reader)
                        // INT32 reads a varint and keeps its low 32 bits, so a negative
                        // task_status arrives as a ten-byte value and is cut back to an Int.
                        5 -> task_status = ProtoAdapter.INT32.decode(reader)
                        6 -> task_bg_icon = ProtoAdapter.STRING.decode(reader)
                        7 -> task_button_color = ProtoAdapter.STRING.decode(reader)
                        8 -> task_code_str = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NewUserPartyRoomTaskDetail(
                    task_code = task_code,
                    task_name = task_name,
                    task_desc = task_desc,
                    task_icon = task_icon,
                    task_status = task_status,
                    task_bg_icon = task_bg_icon,
                    task_button_color = task_button_color,
                    task_code_str = task_code_str,
                    unknownFields = unknownFields
                )
            }

            // Drops only the raw unknown bytes. All eight fields are kept as they are, because
            // none of them is marked as redacted.
            override fun redact(value: NewUserPartyRoomTaskDetail): NewUserPartyRoomTaskDetail = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
