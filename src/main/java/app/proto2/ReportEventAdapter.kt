/*
 * Serializes ReportEvent: it computes the encoded size, writes the event forward or in reverse,
 * reads it back and redacts it. Tag 1 carries platform enum values and tag 2 the event name. Tags
 * 3 and 4 carry map entries, handled by two map adapters that are built lazily at file level and
 * shared. encodedSize and both encode methods skip an event name equal to "", so the computed size
 * matches the bytes actually written.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Built on the first access to .value, under lazy's default synchronized mode, and then reused by
 * every later call.
 */
private val paramsAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
  ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
/**
 * CommonReportValueMapProvider is itself the initializer function and is invoked once, on first
 * access.
 */
private val typeParamsAdapter: Lazy<ProtoAdapter<Map<String, CommonReportValue>>> =
  lazy(CommonReportValueMapProvider)

class ReportEventAdapter ( encoding :FieldEncoding,
 type : KClass<ReportEvent>, syntax :Syntax,
  ) :ProtoAdapter<ReportEvent>(encoding,type,StringDecoder.decode("tgchmtgs.osl/CroamyiuMp.pmeaneRogipo..iopieo"),syntax,null,StringDecoder.decode("afp.ntpityo/iroo")) {
  // Adds up the same pieces under the same conditions as encode. An empty list or map contributes
  // nothing.
  override fun encodedSize(value:ReportEvent):Int { var size = value.unknownFields.size; size+=ReportPlatform.ADAPTER.asRepeated().encodedSizeWithTag(1, value.platforms); if(value.event_name != "") size+=ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_name); size += paramsAdapter.value . encodedSizeWithTag (3, value.params); size += typeParamsAdapter.value . encodedSizeWithTag (4, value.type_params); return size;
  }


  override fun decode(reader:ProtoReader):ReportEvent{ val platforms = mutableListOf<ReportPlatform>(); var eventName:String = StringDecoder.decode(""); val params = mutableMapOf<String, String>(); val typeParams = mutableMapOf<String, CommonReportValue>(); val unknownFields = reader.forEachTag { tag -> when (tag) { 1 -> try {
// An enum number with no matching ReportPlatform constant is not dropped. It is kept in
// unknownFields as a varint under tag 1, so re-encoding writes it back out.
ReportPlatform.ADAPTER.tryDecode(reader, platforms)
        } catch (e :ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
            2 -> eventName = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 occurrence decodes a single entry, and putAll merges them, so a later
            // duplicate of a key replaces the earlier one.
            3 -> params . putAll (paramsAdapter.value.decode(reader))
4 -> typeParams . putAll (typeParamsAdapter.value.decode(reader))
else -> reader.readUnknownField(tag)
        }
      } ; return ReportEvent(eventName,platforms,params,typeParams,unknownFields);
  }

  // Writes tags 1 to 4 and then the unknown bytes. The ReverseProtoWriter overload performs the
  // same steps in opposite order, so the output bytes match.
  override fun encode(writer:ProtoWriter,value:ReportEvent){ ReportPlatform.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.platforms); if(value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_name); paramsAdapter.value . encodeWithTag(writer, 3, value.params); typeParamsAdapter.value . encodeWithTag(writer, 4, value.type_params); writer . writeBytes (value.unknownFields);
  } override fun encode(writer:ReverseProtoWriter, value:ReportEvent){ writer . writeBytes (value.unknownFields); typeParamsAdapter.value . encodeWithTag(writer, 4, value.type_params); paramsAdapter.value . encodeWithTag(writer, 3, value.params); if(value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_name); ReportPlatform.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.platforms); }

// Clears unknownFields and redacts each typed value through CommonReportValue.ADAPTER, which drops
// that value's own unknown fields. event_name, platforms and params are kept unchanged.
override fun redact(value:ReportEvent): ReportEvent {return value.copy(type_params = value.type_params.redactElements(CommonReportValue.ADAPTER), unknownFields = ByteString.EMPTY)
  }

}
