/*
 * A function object that, on each invocation, builds a Wire adapter for maps from string keys to
 * CommonReportValue messages.
 */
package app.proto2

import com.squareup.wire.ProtoAdapter

object CommonReportValueMapProvider : () -> ProtoAdapter<Map<String, CommonReportValue>> {
  override fun invoke(): ProtoAdapter<Map<String, CommonReportValue>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, CommonReportValue.ADAPTER)
}
