/*
 * Defines an immutable proto3 message of device and install details that Wire can serialize,
 * parcel, compare and print. All byte-level work happens in the companion ADAPTER. encodedSize and
 * both encode methods skip any field still at its default, and they must use identical conditions.
 * decode rebuilds an instance tag by tag and keeps unrecognised tags as unknownFields. equals,
 * hashCode, toString and copy each cover the eighteen fields plus unknownFields, and hashCode
 * caches its result in the hashCode field inherited from the Wire message base. Because newBuilder
 * throws, every change goes through copy or the constructor.
 */
package com.prirerex.lib.comm.api.platform.activation

import StringDecoder.StringDecoder
import ToStringHelper.IntFieldAppender
import ToStringHelper.StringAppender
import ToStringHelper.IntFieldAppender as LongFieldAppender
import ToStringHelper.IntFieldAppender as BooleanFieldAppender

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Each constructor property carries its protobuf tag. Tags run 1–8, 50–51 and 100–107, so the
 * numbers in the gaps are unused, while schemaIndex counts 0–17 in declaration order.
 * OMIT_IDENTITY means a field equal to its default is not written, so after decoding, an explicit
 * default cannot be told apart from an absent field. JvmName gives Java callers getters such as
 * getModel or isVpn while Kotlin uses the short property names; cha keeps its generated getter.
 * unknownFields holds bytes for tags this class does not know, so they survive a decode and
 * re-encode.
 */
class ClientInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @get:JvmName(name = "getModel") val mod: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    @get:JvmName(name = "getSystemLanguage") val slan: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val cha: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    @get:JvmName(name = "getSubChannel") val sub: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "timeZone",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    @get:JvmName(name = "getTimeZone") val time_zone: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    @get:JvmName(name = "getIsp") val isp: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    @get:JvmName(name = "getNetwork") val net: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "installSource",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    @get:JvmName(name = "getInstallSource") val install_source: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 50,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isVpn",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    @get:JvmName(name = "isVpn") val is_vpn: Boolean = false,
    @field:WireField(
        tag = 51,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isJailbroken",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    @get:JvmName(name = "isJailbroken") val is_jailbroken: Boolean = false,
    @field:WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "batteryState",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    @get:JvmName(name = "getBatteryState") val battery_state: Int = 0,
    @field:WireField(
        tag = 101,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "batteryLevel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11
    )
    @get:JvmName(name = "getBatteryLevel") val battery_level: Int = 0,
    @field:WireField(
        tag = 102,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "diskSpaceTotal",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12
    )
    @get:JvmName(name = "getDiskSpaceTotal") val disk_space_total: Long = 0L,
    @field:WireField(
        tag = 103,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "diskSpaceFree",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13
    )
    @get:JvmName(name = "getDiskSpaceFree") val disk_space_free: Long = 0L,
    @field:WireField(
        tag = 104,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "memoryTotal",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14
    )
    @get:JvmName(name = "getMemoryTotal") val memory_total: Long = 0L,
    @field:WireField(
        tag = 105,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "memoryFree",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15
    )
    @get:JvmName(name = "getMemoryFree") val memory_free: Long = 0L,
    @field:WireField(
        tag = 106,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "systemUptime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 16
    )
    @get:JvmName(name = "getSystemUptime") val system_uptime: Long = 0L,
    @field:WireField(
        tag = 107,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "uiStyle",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 17
    )
    @get:JvmName(name = "getUiStyle") val ui_style: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ClientInfo, Nothing>(ADAPTER, unknownFields) {
    // This override throws AssertionError on every call, so this message offers no builder; build
    // instances with the constructor or derive them with copy.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Identity short-circuits to true, and any object that is not a ClientInfo, null included, is
    // unequal; otherwise every field must match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientInfo) return false
        // Unknown fields are compared first, so two messages with identical known values but
        // different preserved extra tags are not equal.
        if (unknownFields() != other.unknownFields()) return false
        if (mod != other.mod) return false
        if (slan != other.slan) return false
        if (cha != other.cha) return false
        if (sub != other.sub) return false
        if (time_zone != other.time_zone) return false
        if (isp != other.isp) return false
        if (net != other.net) return false
        if (install_source != other.install_source) return false
        if (is_vpn != other.is_vpn) return false
        if (is_jailbroken != other.is_jailbroken) return false
        if (battery_state != other.battery_state) return false
        if (battery_level != other.battery_level) return false
        if (disk_space_total != other.disk_space_total) return false
        if (disk_space_free != other.disk_space_free) return false
        if (memory_total != other.memory_total) return false
        if (memory_free != other.memory_free) return false
        if (system_uptime != other.system_uptime) return false
        if (ui_style != other.ui_style) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that happens to work out to exactly 0 is therefore recomputed on every call, which costs
    // time but never gives a wrong value.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, with an unknown-fields hash of 1 and mod hashing to 2, the value becomes
            // 1*37+2 = 39 before slan is added. Int overflow wraps silently.
            result = result * 37 + mod.hashCode()
            result = result * 37 + slan.hashCode()
            result = result * 37 + cha.hashCode()
            result = result * 37 + sub.hashCode()
            result = result * 37 + time_zone.hashCode()
            // Int fields are added as their raw value, so isp = 5 adds exactly 5 after the
            // multiply.
            result = result * 37 + isp
            result = result * 37 + net.hashCode()
            result = result * 37 + install_source.hashCode()
            // Boolean.hashCode yields 1231 for true and 1237 for false, so both flags always
            // contribute a non-zero term.
            result = result * 37 + is_vpn.hashCode()
            result = result * 37 + is_jailbroken.hashCode()
            result = result * 37 + battery_state
            result = result * 37 + battery_level
            // Long.hashCode folds the high and low 32 bits together, so large byte counts still
            // affect the Int result.
            result = result * 37 + disk_space_total.hashCode()
            result = result * 37 + disk_space_free.hashCode()
            result = result * 37 + memory_total.hashCode()
            result = result * 37 + memory_free.hashCode()
            result = result * 37 + system_uptime.hashCode()
            result = result * 37 + ui_style
            hashCode = result
        }
        return result
    }

    // The list gathers the formatted entries, and joinToString wraps them in the class-name prefix
    // and closing brace with a comma separator. Each label literal is appended to the builder
    // returned by the previous appender, so a field's label always sits directly before its value.
    override fun toString(): String = ArrayList<String>().apply {
        // Each appender writes the value into the builder, adds the finished entry to this list and hands back a fresh builder.
        val builder = StringBuilder().append(StringDecoder.decode("mo=d"))
        // String values use StringAppender with the value first and the builder second. The
        // numeric appenders take the builder first, so the argument order differs between the two
        // helpers.
        val builder1 = StringAppender.append(mod, builder, this).append(StringDecoder.decode("sna=l"))
        val builder2 = StringAppender.append(slan, builder1, this).append(StringDecoder.decode("ch=a"))
        val builder3 = StringAppender.append(cha, builder2, this).append(StringDecoder.decode("su=b"))
        val builder4 = StringAppender.append(sub, builder3, this).append(StringDecoder.decode("ten=mz_ioe"))
        // Two appenders are nested in this statement: time_zone is written, the isp label is
        // appended to that result, and the combined builder is then passed to IntFieldAppender
        // together with isp.
        val builder5 = IntFieldAppender.append(
            StringAppender.append(time_zone, builder4, this).append(StringDecoder.decode("is=p")), isp, this
        ).append(StringDecoder.decode("ne=t"))
        val builder6 = StringAppender.append(net, builder5, this).append(StringDecoder.decode("issrlt=enluoac_"))
        val builder7 = StringAppender.append(install_source, builder6, this).append(StringDecoder.decode("is_vpn="))
        // BooleanFieldAppender and LongFieldAppender are import aliases of IntFieldAppender, so
        // booleans and longs go through the same object, whose append must accept Boolean and Long
        // values as well as Int.
        val builder8 = BooleanFieldAppender.append(builder7, is_vpn, this).append(StringDecoder.decode("irjnolibe_ska="))
        val builder9 = BooleanFieldAppender.append(builder8, is_jailbroken, this).append(StringDecoder.decode("bstetyr_ttaae="))
        val builder10 = IntFieldAppender.append(builder9, battery_state, this).append(StringDecoder.decode("bltleyr_etave="))
        val builder11 = IntFieldAppender.append(builder10, battery_level, this).append(StringDecoder.decode("dc=esopklaist__ta"))
        // Long values are passed through unchanged, so byte counts print in full rather than
        // truncated to Int.
        val builder12 = LongFieldAppender.append(builder11, disk_space_total, this).append(StringDecoder.decode("dci__efapeeksrs="))
        val builder13 = LongFieldAppender.append(builder12, disk_space_free, this).append(StringDecoder.decode("morela=ot_mty"))
        val builder14 = LongFieldAppender.append(builder13, memory_total, this).append(StringDecoder.decode("mryomrf=e_ee"))
        val builder15 = LongFieldAppender.append(builder14, memory_free, this).append(StringDecoder.decode("sptet_mumsyie="))
        // The last field has no appender after it. ui_style is appended straight onto the builder,
        // and that builder's text is added as the final entry of the list.
        add(
            LongFieldAppender.append(builder15, system_uptime, this).append(StringDecoder.decode("u=isly_et"))
                .append(ui_style).toString()
        )
    }.joinToString(prefix = StringDecoder.decode("CfItn{eionl"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))

    // Every parameter defaults to the current value, so callers name only the fields they want to
    // change. The result is a new instance and the receiver is left unchanged. unknownFields is
    // carried over unless it is overridden, which is how redact drops it.
    fun copy(
        mod: String = this.mod,
        slan: String = this.slan,
        cha: String = this.cha,
        sub: String = this.sub,
        time_zone: String = this.time_zone,
        isp: Int = this.isp,
        net: String = this.net,
        install_source: String = this.install_source,
        is_vpn: Boolean = this.is_vpn,
        is_jailbroken: Boolean = this.is_jailbroken,
        battery_state: Int = this.battery_state,
        battery_level: Int = this.battery_level,
        disk_space_total: Long = this.disk_space_total,
        disk_space_free: Long = this.disk_space_free,
        memory_total: Long = this.memory_total,
        memory_free: Long = this.memory_free,
        system_uptime: Long = this.system_uptime,
        ui_style: Int = this.ui_style,
        unknownFields: ByteString = this.unknownFields()
    ): ClientInfo = ClientInfo(
        mod = mod,
        slan = slan,
        cha = cha,
        sub = sub,
        time_zone = time_zone,
        isp = isp,
        net = net,
        install_source = install_source,
        is_vpn = is_vpn,
        is_jailbroken = is_jailbroken,
        battery_state = battery_state,
        battery_level = battery_level,
        disk_space_total = disk_space_total,
        disk_space_free = disk_space_free,
        memory_total = memory_total,
        memory_free = memory_free,
        system_uptime = system_uptime,
        ui_style = ui_style,
        unknownFields = unknownFields
    )

    companion object {
        // LENGTH_DELIMITED is the encoding used when this message is nested inside another
        // message. The two decoded strings fill ProtoAdapter's type-URL and source-file
        // parameters, and the null argument is the identity value, meaning there is no default
        // instance to skip.
        @JvmField
        val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientInfo::class,
            StringDecoder.decode(
                "tgc.tt.no.aoaeeimriIlcatfapaiomctslCeplo.p.oiympnio/fog.vmn"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode(
                "p/taouatopmpfrrietorfofa.ulp/ebor/t")
        ) {
            // The size starts at the length of the preserved unknown bytes and grows by the tagged
            // size of each field that differs from its default. For example, mod of 3 ASCII
            // characters at tag 1 costs 1 key byte, 1 length byte and 3 data bytes, 5 in total. A
            // message with every field at its default measures only its unknown bytes.
            override fun encodedSize(value: ClientInfo): Int = value.run {
                var size = this.unknownFields().size
                if (mod != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, mod)
                if (slan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, slan)
                if (cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, cha)
                if (sub != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, sub)
                if (time_zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, time_zone)
                // INT32 encodes negative values as 10-byte varints, so a negative isp,
                // battery_state, battery_level or ui_style costs 11 bytes with its key.
                if (isp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, isp)
                if (net != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, net)
                if (install_source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    8,
                    install_source
                )
                // Tags from 16 upward need a 2-byte key. At tag 50 the key is 50<<3 = 400, which
                // takes 2 varint bytes, so a true flag costs 3 bytes in total.
                if (is_vpn != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(50, is_vpn)
                if (is_jailbroken != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    51,
                    is_jailbroken
                )
                if (battery_state != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    100,
                    battery_state
                )
                if (battery_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    101,
                    battery_level
                )
                // INT64 values are varints, so a value of 1,000,000 lies between 2^14 and 2^21 and
                // takes 3 bytes. Adding the 2-byte key for tag 102 gives 5 bytes.
                if (disk_space_total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    102,
                    disk_space_total
                )
                if (disk_space_free != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    103,
                    disk_space_free
                )
                if (memory_total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    104,
                    memory_total
                )
                if (memory_free != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    105,
                    memory_free
                )
                if (system_uptime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    106,
                    system_uptime
                )
                if (ui_style != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(107, ui_style)
                size
            }

            // Fields are written in ascending tag order, each under the same default check as
            // encodedSize. The two methods must stay in step, because Wire uses the computed size
            // as the length prefix when this message is nested, and any mismatch would corrupt the
            // surrounding bytes.
            override fun encode(writer: ProtoWriter, value: ClientInfo) {
                value.run {
                    if (mod != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, mod)
                    if (slan != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, slan)
                    if (cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, cha)
                    if (sub != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, sub)
                    if (time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, time_zone)
                    if (isp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, isp)
                    if (net != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, net)
                    if (install_source != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        8,
                        install_source
                    )
                    if (is_vpn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, is_vpn)
                    if (is_jailbroken != false) ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        51,
                        is_jailbroken
                    )
                    if (battery_state != 0) ProtoAdapter.INT32.encodeWithTag(
                        writer,
                        100,
                        battery_state
                    )
                    if (battery_level != 0) ProtoAdapter.INT32.encodeWithTag(
                        writer,
                        101,
                        battery_level
                    )
                    if (disk_space_total != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        102,
                        disk_space_total
                    )
                    if (disk_space_free != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        103,
                        disk_space_free
                    )
                    if (memory_total != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        104,
                        memory_total
                    )
                    if (memory_free != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        105,
                        memory_free
                    )
                    if (system_uptime != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        106,
                        system_uptime
                    )
                    if (ui_style != 0) ProtoAdapter.INT32.encodeWithTag(writer, 107, ui_style)
                    // The preserved unknown bytes are copied raw after the known fields, so a
                    // decode followed by an encode re-emits them at the end.
                    writer.writeBytes(this.unknownFields())
                }
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so this method
            // emits fields from the highest tag down to the lowest. The finished bytes then match
            // the forward encoder: known tags in ascending order, followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ClientInfo) {
                value.run {
                    // The unknown bytes are written first here so that they end up last in the
                    // output, mirroring the forward encoder.
                    writer.writeBytes(this.unknownFields())
                    if (ui_style != 0) ProtoAdapter.INT32.encodeWithTag(writer, 107, ui_style)
                    if (system_uptime != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        106,
                        system_uptime
                    )
                    if (memory_free != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        105,
                        memory_free
                    )
                    if (memory_total != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        104,
                        memory_total
                    )
                    if (disk_space_free != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        103,
                        disk_space_free
                    )
                    if (disk_space_total != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        102,
                        disk_space_total
                    )
                    if (battery_level != 0) ProtoAdapter.INT32.encodeWithTag(
                        writer,
                        101,
                        battery_level
                    )
                    if (battery_state != 0) ProtoAdapter.INT32.encodeWithTag(
                        writer,
                        100,
                        battery_state
                    )
                    if (is_jailbroken != false) ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        51,
                        is_jailbroken
                    )
                    // The default checks mirror those in the forward encoder exactly, so both
                    // writers skip the same fields and produce output of the same length.
                    if (is_vpn != false) ProtoAdapter.BOOL.encodeWithTag(writer,  50, is_vpn)
                    if (install_source != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        8,
                        install_source
                    )
                    if (net != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, net)
                    if (isp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, isp)
                    if (time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, time_zone)
                    if (sub != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, sub)
                    if (cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, cha)
                    if (slan != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, slan)
                    if (mod != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, mod)
                }
            }

            // Every local starts at the same default the constructor uses, so any tag missing from
            // the input leaves its field at that default.
            override fun decode(reader: ProtoReader): ClientInfo {
                var mod: String = StringDecoder.decode("")
                var slan: String = StringDecoder.decode("")
                var cha: String = StringDecoder.decode("")
                var sub: String = StringDecoder.decode("")
                var time_zone: String = StringDecoder.decode("")
                var net: String = StringDecoder.decode("")
                var install_source: String = StringDecoder.decode("")
                var isp: Int = 0
                var is_vpn: Boolean = false
                var is_jailbroken: Boolean = false
                var battery_state: Int = 0
                var battery_level: Int = 0
                var disk_space_total: Long =  0L
                var disk_space_free: Long =  0L
                var memory_total: Long = 0L
                var memory_free: Long = 0L
                var system_uptime: Long = 0L
                var ui_style: Int = 0

                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // below. That pairing bounds this message's bytes and returns any unknown tags
                // collected in between.
                val token = reader.beginMessage()
                // nextTag returns -1 once the message's bytes are used up. A tag that appears more
                // than once is simply reassigned, so its last occurrence wins.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    // The adapter chosen for each tag must match the one declared in that field's
                    // WireField annotation; otherwise the bytes are misread.
                    1 -> mod = ProtoAdapter.STRING.decode(reader)
                    2 -> slan = ProtoAdapter.STRING.decode(reader)
                    3 -> cha = ProtoAdapter.STRING.decode(reader)
                    4 -> sub = ProtoAdapter.STRING.decode(reader)
                    5 -> time_zone = ProtoAdapter.STRING.decode(reader)
                    6 -> isp = ProtoAdapter.INT32.decode(reader)
                    7 -> net = ProtoAdapter.STRING.decode(reader)
                    8 -> install_source = ProtoAdapter.STRING.decode(reader)
                    50 -> is_vpn = ProtoAdapter.BOOL.decode(reader)
                    51 -> is_jailbroken = ProtoAdapter.BOOL.decode(reader)
                    100 -> battery_state = ProtoAdapter.INT32.decode(reader)
                    101 -> battery_level = ProtoAdapter.INT32.decode(reader)
                    102 -> disk_space_total = ProtoAdapter.INT64.decode(reader)
                    103 -> disk_space_free = ProtoAdapter.INT64.decode(reader)
                    104 -> memory_total = ProtoAdapter.INT64.decode(reader)
                    105 -> memory_free = ProtoAdapter.INT64.decode(reader)
                    106 -> system_uptime = ProtoAdapter.INT64.decode(reader)
                    107 -> ui_style = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                // The unknown bytes gathered by readUnknownField during the loop become the new
                // instance's unknownFields.
                return ClientInfo(
                    mod = mod,
                    slan = slan,
                    cha = cha,
                    sub = sub,
                    time_zone = time_zone,
                    isp = isp,
                    net = net,
                    install_source = install_source,
                    is_vpn = is_vpn,
                    is_jailbroken = is_jailbroken,
                    battery_state = battery_state,
                    battery_level = battery_level,
                    disk_space_total = disk_space_total,
                    disk_space_free = disk_space_free,
                    memory_total = memory_total,
                    memory_free = memory_free,
                    system_uptime = system_uptime,
                    ui_style = ui_style,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field of this message is marked as redacted, so every known value is kept; only
            // the preserved unknown bytes are removed.
            override fun redact(value: ClientInfo): ClientInfo {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        // The creator parcels an instance by encoding it through ADAPTER and rebuilds it by
        // decoding, so the parcel carries the same bytes as the protobuf encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<ClientInfo> = AndroidMessage.newCreator(ADAPTER)

        // A fixed serialVersionUID keeps Java serialization of this class stable when its members
        // change.
        private const val serialVersionUID: Long = 0L
    }
}
