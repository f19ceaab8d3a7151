package com.prirerex.lib.comm.api.appcrash

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.io.IOException

import okio.ByteString

/**
 * One crash as the crash service takes it (proto3). The fields are the values CrashIssueSender2
 * builds it from, in that order, plus the sender's [subject] and report [url], which
 * CrashReportSender sets through [copy]. The tree gives no field numbers: they are numbered in the
 * order the builder names the fields.
 */
public class CrashReport(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val timestampCrashTime: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val time: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val uid: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val cname: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val threadName: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  public val threadId: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  public val cpuArch: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  public val appruntime: Long = 0L,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  public val hitstate: Int = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  @JvmField
  public val cnet: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  @JvmField
  public val jailbreak: Int = 0,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  @JvmField
  public val brand: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  @JvmField
  public val model: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  @JvmField
  public val cpu: String = "",
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  @JvmField
  public val hash: String = "",
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
  )
  @JvmField
  public val diskspace: Long = 0L,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 16,
  )
  @JvmField
  public val romspace: Long = 0L,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 17,
  )
  @JvmField
  public val alltotal: Long = 0L,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 18,
  )
  @JvmField
  public val un_alltotal: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 19,
  )
  @JvmField
  public val log: String = "",
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 20,
  )
  @JvmField
  public val tag: String = "",
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 21,
  )
  @JvmField
  public val subject: String = "",
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 22,
  )
  @JvmField
  public val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CrashReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new instances can only come from the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CrashReport) return false
    if (unknownFields != other.unknownFields) return false
    if (timestampCrashTime != other.timestampCrashTime) return false
    if (time != other.time) return false
    if (uid != other.uid) return false
    if (cname != other.cname) return false
    if (threadName != other.threadName) return false
    if (threadId != other.threadId) return false
    if (cpuArch != other.cpuArch) return false
    if (appruntime != other.appruntime) return false
    if (hitstate != other.hitstate) return false
    if (cnet != other.cnet) return false
    if (jailbreak != other.jailbreak) return false
    if (brand != other.brand) return false
    if (model != other.model) return false
    if (cpu != other.cpu) return false
    if (hash != other.hash) return false
    if (diskspace != other.diskspace) return false
    if (romspace != other.romspace) return false
    if (alltotal != other.alltotal) return false
    if (un_alltotal != other.un_alltotal) return false
    if (log != other.log) return false
    if (tag != other.tag) return false
    if (subject != other.subject) return false
    if (url != other.url) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestampCrashTime.hashCode()
      result = result * 37 + time.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + cname.hashCode()
      result = result * 37 + threadName.hashCode()
      result = result * 37 + threadId.hashCode()
      result = result * 37 + cpuArch.hashCode()
      result = result * 37 + appruntime.hashCode()
      result = result * 37 + hitstate.hashCode()
      result = result * 37 + cnet.hashCode()
      result = result * 37 + jailbreak.hashCode()
      result = result * 37 + brand.hashCode()
      result = result * 37 + model.hashCode()
      result = result * 37 + cpu.hashCode()
      result = result * 37 + hash.hashCode()
      result = result * 37 + diskspace.hashCode()
      result = result * 37 + romspace.hashCode()
      result = result * 37 + alltotal.hashCode()
      result = result * 37 + un_alltotal.hashCode()
      result = result * 37 + log.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + subject.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "timestampCrashTime=" + timestampCrashTime
    result += "time=" + time
    result += "uid=" + uid
    result += "cname=" + cname
    result += "threadName=" + threadName
    result += "threadId=" + threadId
    result += "cpuArch=" + cpuArch
    result += "appruntime=" + appruntime
    result += "hitstate=" + hitstate
    result += "cnet=" + cnet
    result += "jailbreak=" + jailbreak
    result += "brand=" + brand
    result += "model=" + model
    result += "cpu=" + cpu
    result += "hash=" + hash
    result += "diskspace=" + diskspace
    result += "romspace=" + romspace
    result += "alltotal=" + alltotal
    result += "un_alltotal=" + un_alltotal
    result += "log=" + log
    result += "tag=" + tag
    result += "subject=" + subject
    result += "url=" + url
    return result.joinToString(prefix = "CrashReport{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * CrashReportSender's copy of [report] for sending: the values come in the constructor's
     * order, except that the first and the nineteenth places carry the sender's subject and
     * report address (the caller reads no getter for the crash time and un_alltotal, which are
     * kept from [report]); they go to [subject] and [url]. The tree does not say which
     * fields those two places replace. [mask] is the decompiled defaults mask: every value is
     * given, so it changes nothing.
     */
    @JvmStatic
    public fun copy(
      report: CrashReport,
      subject: String,
      time: Long,
      uid: Int,
      cname: String,
      threadName: String,
      threadId: String,
      cpuArch: String,
      appruntime: Long,
      hitstate: Int,
      cnet: String,
      jailbreak: Int,
      brand: String,
      model: String,
      cpu: String,
      hash: String,
      diskspace: Long,
      romspace: Long,
      alltotal: Long,
      url: String,
      log: String,
      tag: String,
      unknownFields: ByteString?,
      @Suppress("UNUSED_PARAMETER") mask: Int,
    ): CrashReport = CrashReport(
      report.timestampCrashTime, time, uid, cname, threadName, threadId, cpuArch, appruntime, hitstate, cnet, jailbreak, brand, model, cpu, hash, diskspace, romspace, alltotal,
      report.un_alltotal, log, tag, subject, url, unknownFields ?: report.unknownFields,
    )

    @JvmField
    public val ADAPTER: ProtoAdapter<CrashReport> = object : ProtoAdapter<CrashReport>(
      FieldEncoding.LENGTH_DELIMITED,
      CrashReport::class,
      "type.googleapis.com/appcrash.CrashReport",
      Syntax.PROTO_3,
      null,
      "appcrash.proto"
    ) {
      public override fun encodedSize(`value`: CrashReport): Int {
        var size = value.unknownFields.size
        if (value.timestampCrashTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestampCrashTime)
        if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
        if (value.uid != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.uid)
        if (value.cname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cname)
        if (value.threadName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.threadName)
        if (value.threadId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.threadId)
        if (value.cpuArch != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cpuArch)
        if (value.appruntime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.appruntime)
        if (value.hitstate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.hitstate)
        if (value.cnet != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.cnet)
        if (value.jailbreak != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.jailbreak)
        if (value.brand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.brand)
        if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.model)
        if (value.cpu != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.cpu)
        if (value.hash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.hash)
        if (value.diskspace != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.diskspace)
        if (value.romspace != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.romspace)
        if (value.alltotal != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.alltotal)
        if (value.un_alltotal != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.un_alltotal)
        if (value.log != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.log)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.tag)
        if (value.subject != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.subject)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.url)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: CrashReport): Unit {
        if (value.timestampCrashTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestampCrashTime)
        if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        if (value.uid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.uid)
        if (value.cname != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cname)
        if (value.threadName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.threadName)
        if (value.threadId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.threadId)
        if (value.cpuArch != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cpuArch)
        if (value.appruntime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.appruntime)
        if (value.hitstate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.hitstate)
        if (value.cnet != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cnet)
        if (value.jailbreak != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.jailbreak)
        if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.brand)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.model)
        if (value.cpu != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.cpu)
        if (value.hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.hash)
        if (value.diskspace != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.diskspace)
        if (value.romspace != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.romspace)
        if (value.alltotal != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.alltotal)
        if (value.un_alltotal != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.un_alltotal)
        if (value.log != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.log)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.tag)
        if (value.subject != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.subject)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.url)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: CrashReport): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.url)
        if (value.subject != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.subject)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.tag)
        if (value.log != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.log)
        if (value.un_alltotal != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.un_alltotal)
        if (value.alltotal != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.alltotal)
        if (value.romspace != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.romspace)
        if (value.diskspace != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.diskspace)
        if (value.hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.hash)
        if (value.cpu != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.cpu)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.model)
        if (value.brand != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.brand)
        if (value.jailbreak != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.jailbreak)
        if (value.cnet != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.cnet)
        if (value.hitstate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.hitstate)
        if (value.appruntime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.appruntime)
        if (value.cpuArch != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cpuArch)
        if (value.threadId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.threadId)
        if (value.threadName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.threadName)
        if (value.cname != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cname)
        if (value.uid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.uid)
        if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        if (value.timestampCrashTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestampCrashTime)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): CrashReport {
        var timestampCrashTime: Long = 0L
        var time: Long = 0L
        var uid: Int = 0
        var cname: String = ""
        var threadName: String = ""
        var threadId: String = ""
        var cpuArch: String = ""
        var appruntime: Long = 0L
        var hitstate: Int = 0
        var cnet: String = ""
        var jailbreak: Int = 0
        var brand: String = ""
        var model: String = ""
        var cpu: String = ""
        var hash: String = ""
        var diskspace: Long = 0L
        var romspace: Long = 0L
        var alltotal: Long = 0L
        var un_alltotal: Long = 0L
        var log: String = ""
        var tag: String = ""
        var subject: String = ""
        var url: String = ""
        val unknownFields = reader.forEachTag { fieldTag ->
          when (fieldTag) {
            1 -> timestampCrashTime = ProtoAdapter.INT64.decode(reader)
            2 -> time = ProtoAdapter.INT64.decode(reader)
            3 -> uid = ProtoAdapter.INT32.decode(reader)
            4 -> cname = ProtoAdapter.STRING.decode(reader)
            5 -> threadName = ProtoAdapter.STRING.decode(reader)
            6 -> threadId = ProtoAdapter.STRING.decode(reader)
            7 -> cpuArch = ProtoAdapter.STRING.decode(reader)
            8 -> appruntime = ProtoAdapter.INT64.decode(reader)
            9 -> hitstate = ProtoAdapter.INT32.decode(reader)
            10 -> cnet = ProtoAdapter.STRING.decode(reader)
            11 -> jailbreak = ProtoAdapter.INT32.decode(reader)
            12 -> brand = ProtoAdapter.STRING.decode(reader)
            13 -> model = ProtoAdapter.STRING.decode(reader)
            14 -> cpu = ProtoAdapter.STRING.decode(reader)
            15 -> hash = ProtoAdapter.STRING.decode(reader)
            16 -> diskspace = ProtoAdapter.INT64.decode(reader)
            17 -> romspace = ProtoAdapter.INT64.decode(reader)
            18 -> alltotal = ProtoAdapter.INT64.decode(reader)
            19 -> un_alltotal = ProtoAdapter.INT64.decode(reader)
            20 -> log = ProtoAdapter.STRING.decode(reader)
            21 -> tag = ProtoAdapter.STRING.decode(reader)
            22 -> subject = ProtoAdapter.STRING.decode(reader)
            23 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(fieldTag)
          }
        }
        return CrashReport(
          timestampCrashTime = timestampCrashTime,
          time = time,
          uid = uid,
          cname = cname,
          threadName = threadName,
          threadId = threadId,
          cpuArch = cpuArch,
          appruntime = appruntime,
          hitstate = hitstate,
          cnet = cnet,
          jailbreak = jailbreak,
          brand = brand,
          model = model,
          cpu = cpu,
          hash = hash,
          diskspace = diskspace,
          romspace = romspace,
          alltotal = alltotal,
          un_alltotal = un_alltotal,
          log = log,
          tag = tag,
          subject = subject,
          url = url,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: CrashReport): CrashReport = CrashReport(
        timestampCrashTime = value.timestampCrashTime,
        time = value.time,
        uid = value.uid,
        cname = value.cname,
        threadName = value.threadName,
        threadId = value.threadId,
        cpuArch = value.cpuArch,
        appruntime = value.appruntime,
        hitstate = value.hitstate,
        cnet = value.cnet,
        jailbreak = value.jailbreak,
        brand = value.brand,
        model = value.model,
        cpu = value.cpu,
        hash = value.hash,
        diskspace = value.diskspace,
        romspace = value.romspace,
        alltotal = value.alltotal,
        un_alltotal = value.un_alltotal,
        log = value.log,
        tag = value.tag,
        subject = value.subject,
        url = value.url,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CrashReport> = AndroidMessage.newCreator(ADAPTER)
  }
}
