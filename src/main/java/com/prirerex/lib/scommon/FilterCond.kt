/*
 * Holds one node of the notification condition tree as an immutable proto3 message, plus the Wire
 * adapter that sizes, writes, reads and redacts it. Scalar fields are left off the wire when they
 * equal their defaults (OP_NONE, empty string, 0), and repeated fields are written one element per
 * tag. sub_conds goes back through the same ADAPTER, so sizing, encoding, decoding and redaction
 * all recurse down the tree. Tags this schema does not know are kept in unknownFields and written
 * back after the known fields.
 */
package com.prirerex.lib.scommon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A condition tree that decides whether a notification applies: AND, OR and NOT combine sub_conds,
 * the other ops compare the named field with str_val/int_val, or with the lists for IN and NOT_IN.
 */
class FilterCond(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.scommon.Op#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val op: Op = Op.OP_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val field_name: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val str_val: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val int_val: Long = 0L,
    str_vals: List<String> = emptyList(),
    int_vals: List<Long> = emptyList(),
    sub_conds: List<FilterCond> = emptyList(),
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val raw_expr: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FilterCond, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than as a constructor val, so the stored list is what
     * immutableCopyOf returns for the argument, not the argument itself; copy() and decode both
     * pass through this line.
     */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, schemaIndex = 4)
    val str_vals: List<String> = immutableCopyOf("str_vals", str_vals)

    /**
     * Handled the same way as str_vals. Each element is written under tag 6 as its own entry by
     * asRepeated, and an empty list adds nothing to the encoding or to encodedSize.
     */
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED, schemaIndex = 5)
    val int_vals: List<Long> = immutableCopyOf("int_vals", int_vals)

    /**
     * Child nodes of AND, OR and NOT. They use FilterCond.ADAPTER itself, so decoding a nested
     * tree calls decode once per level of nesting.
     */
    @field:WireField(tag = 7, adapter = "com.prirerex.lib.scommon.FilterCond#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 6)
    val sub_conds: List<FilterCond> = immutableCopyOf("sub_conds", sub_conds)

    /**
     * Messages here have no builder: calling this from Java throws, and changed values come from
     * copy() instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("no builder: use copy()")

    /**
     * Unknown fields take part, so two conditions with the same known fields but different unknown
     * bytes are not equal. List equality compares elements in order, which makes sub_conds compare
     * recursively.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilterCond) return false
        return unknownFields == other.unknownFields &&
            op == other.op &&
            field_name == other.field_name &&
            str_val == other.str_val &&
            int_val == other.int_val &&
            str_vals == other.str_vals &&
            int_vals == other.int_vals &&
            sub_conds == other.sub_conds &&
            raw_expr == other.raw_expr
    }

    /**
     * Computed once and kept in Message.hashCode, where 0 stands for not yet computed; the
     * products wrap on Int overflow. op.hashCode() is the enum's identity hash, so the result can
     * differ between runs and should not be stored.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + op.hashCode()
            result = result * 37 + field_name.hashCode()
            result = result * 37 + str_val.hashCode()
            result = result * 37 + int_val.hashCode()
            result = result * 37 + str_vals.hashCode()
            result = result * 37 + int_vals.hashCode()
            result = result * 37 + sub_conds.hashCode()
            result = result * 37 + raw_expr.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that differ from their defaults, with strings passed through sanitize. For
     * example, op=OP_GT with int_val=18 prints FilterCond{op=OP_GT, int_val=18}, and an
     * all-default value prints FilterCond{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (op != Op.OP_NONE) result += "op=" + op
        if (field_name != "") result += "field_name=" + sanitize(field_name)
        if (str_val != "") result += "str_val=" + sanitize(str_val)
        if (int_val != 0L) result += "int_val=" + int_val
        if (str_vals.isNotEmpty()) result += "str_vals=" + str_vals
        if (int_vals.isNotEmpty()) result += "int_vals=" + int_vals
        if (sub_conds.isNotEmpty()) result += "sub_conds=" + sub_conds
        if (raw_expr != "") result += "raw_expr=" + sanitize(raw_expr)
        return result.joinToString(prefix = "FilterCond{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, and the result goes through the constructor,
     * so its lists pass through immutableCopyOf again.
     */
    fun copy(op: Op = this.op, field_name: String = this.field_name, str_val: String = this.str_val, int_val: Long = this.int_val, str_vals: List<String> = this.str_vals, int_vals: List<Long> = this.int_vals, sub_conds: List<FilterCond> = this.sub_conds, raw_expr: String = this.raw_expr, unknownFields: ByteString = this.unknownFields): FilterCond =
        FilterCond(op, field_name, str_val, int_val, str_vals, int_vals, sub_conds, raw_expr, unknownFields)

    companion object {
        // One adapter is shared by all instances and by the recursive sub_conds calls.
        // encodedSize, both encode methods and decode must use the same tags and the same
        // skip-when-default rules, or the length a parent writes before a nested FilterCond will
        // not match its bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<FilterCond> = object : ProtoAdapter<FilterCond>(
            FieldEncoding.LENGTH_DELIMITED, FilterCond::class, null, Syntax.PROTO_3, null, null
        ) {
            // Adds the bytes of each present field, key included, to the unknown-field bytes. For
            // op=OP_GT alone that is 1 key byte plus 1 varint byte for 7, so 2 in all. A negative
            // int_val or int_vals entry takes 10 bytes as an int64 varint.
            override fun encodedSize(value: FilterCond): Int {
                var size = value.unknownFields.size
                if (value.op != Op.OP_NONE) size += Op.ADAPTER.encodedSizeWithTag(1, value.op)
                if (value.field_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.field_name)
                if (value.str_val != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.str_val)
                if (value.int_val != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.int_val)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.str_vals)
                size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(6, value.int_vals)
                size += FilterCond.ADAPTER.asRepeated().encodedSizeWithTag(7, value.sub_conds)
                if (value.raw_expr != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.raw_expr)
                return size
            }

            // Writes the known fields in ascending tag order, then the unknown fields unchanged.
            override fun encode(writer: ProtoWriter, value: FilterCond) {
                if (value.op != Op.OP_NONE) Op.ADAPTER.encodeWithTag(writer, 1, value.op)
                if (value.field_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.field_name)
                if (value.str_val != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.str_val)
                if (value.int_val != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.int_val)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.str_vals)
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 6, value.int_vals)
                FilterCond.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.sub_conds)
                if (value.raw_expr != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.raw_expr)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
            // order to the forward encode. The finished bytes are the same, with the unknown
            // fields last.
            override fun encode(writer: ReverseProtoWriter, value: FilterCond) {
                writer.writeBytes(value.unknownFields)
                if (value.raw_expr != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.raw_expr)
                FilterCond.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.sub_conds)
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 6, value.int_vals)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.str_vals)
                if (value.int_val != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.int_val)
                if (value.str_val != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.str_val)
                if (value.field_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.field_name)
                if (value.op != Op.OP_NONE) Op.ADAPTER.encodeWithTag(writer, 1, value.op)
            }

            // Each variable starts at its default, so an absent tag leaves the default in place. A
            // scalar tag seen twice keeps the last value, while repeated tags append, so entries
            // spread over several occurrences end up in one list in arrival order.
            override fun decode(reader: ProtoReader): FilterCond {
                var op: Op = Op.OP_NONE
                var field_name: String = ""
                var str_val: String = ""
                var int_val: Long = 0L
                val str_vals = mutableListOf<String>()
                val int_vals = mutableListOf<Long>()
                val sub_conds = mutableListOf<FilterCond>()
                var raw_expr: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                    // If Op.ADAPTER throws EnumConstantNotFoundException for a number Op does not
                    // list, such as 12, op stays OP_NONE and the number is stored as an unknown
                    // varint under tag 1. Encoding the message again then writes 12 back.
                    1 -> try {
                        op = Op.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> field_name = ProtoAdapter.STRING.decode(reader)
                    3 -> str_val = ProtoAdapter.STRING.decode(reader)
                    4 -> int_val = ProtoAdapter.INT64.decode(reader)
                    5 -> str_vals.add(ProtoAdapter.STRING.decode(reader))
                    6 -> int_vals.add(ProtoAdapter.INT64.decode(reader))
                    7 -> sub_conds.add(FilterCond.ADAPTER.decode(reader))
                    8 -> raw_expr = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FilterCond(op, field_name, str_val, int_val, str_vals, int_vals, sub_conds, raw_expr, unknownFields)
            }

            // Drops the unknown fields here and, through redactElements, in each child. The other
            // fields stay, since none of them is marked redacted.
            override fun redact(value: FilterCond): FilterCond = value.copy(sub_conds = value.sub_conds.redactElements(FilterCond.ADAPTER), unknownFields = ByteString.EMPTY)
        }
    }
}
