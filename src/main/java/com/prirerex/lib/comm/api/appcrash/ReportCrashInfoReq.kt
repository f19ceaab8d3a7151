/*
 * Holds one crash-service request and turns it to and from proto3 bytes through ADAPTER, which the
 * Parcelable CREATOR also uses to parcel it. Decoding keeps every field other than 1 as raw
 * unknown bytes, and encoding writes them back after the report, so fields this class does not
 * know survive a round trip. equals, hashCode and toString all work from the same two values: the
 * report and the unknown bytes.
 */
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
 * The crash service's request: one [CrashReport] (proto3). A null report is left out of the
 * encoding. The tree gives no field number; the report is field 1.
 */
public class ReportCrashInfoReq(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.comm.api.appcrash.CrashReport#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val report: CrashReport? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ReportCrashInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new instances can only come from the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportCrashInfoReq) return false
    // The unknown bytes count toward equality, so two requests with equal reports still differ if
    // they carry different unknown fields.
    if (unknownFields != other.unknownFields) return false
    if (report != other.report) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not computed yet; a computed hash that
    // happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (report?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no report the text is just "ReportCrashInfoReq{}".
    if (report != null) result += "report=" + report
    return result.joinToString(prefix = "ReportCrashInfoReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ReportCrashInfoReq> = object : ProtoAdapter<ReportCrashInfoReq>(
      FieldEncoding.LENGTH_DELIMITED,
      ReportCrashInfoReq::class,
      "type.googleapis.com/appcrash.ReportCrashInfoReq",
      Syntax.PROTO_3,
      null,
      "appcrash.proto"
    ) {
      public override fun encodedSize(`value`: ReportCrashInfoReq): Int {
        // The unknown bytes are copied as they are; a report adds its tag, length prefix and body.
        var size = value.unknownFields.size
        if (value.report != null) size += CrashReport.ADAPTER.encodedSizeWithTag(1, value.report)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: ReportCrashInfoReq): Unit {
        if (value.report != null) CrashReport.ADAPTER.encodeWithTag(writer, 1, value.report)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: ReportCrashInfoReq): Unit {
        // The reverse writer fills from the end, so writing the unknown bytes first places them
        // after the report, the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.report != null) CrashReport.ADAPTER.encodeWithTag(writer, 1, value.report)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): ReportCrashInfoReq {
        var report: CrashReport? = null
        val unknownFields = reader.forEachTag { fieldTag ->
          when (fieldTag) {
            // A second field 1 in the input replaces the report read earlier.
            1 -> report = CrashReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(fieldTag)
          }
        }
        return ReportCrashInfoReq(report = report, unknownFields = unknownFields)
      }

      // Redaction removes all unknown fields and passes a present report through CrashReport's own
      // redaction.
      public override fun redact(`value`: ReportCrashInfoReq): ReportCrashInfoReq = ReportCrashInfoReq(
        report = value.report?.let(CrashReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ReportCrashInfoReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
