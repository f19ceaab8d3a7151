/*
 * Holds types in one of three forms chosen by the constructor: a plain map (empty for null), a
 * HeapDump, or a HashMap from id to CallState built from JSON. sizeOf treats types as a HeapDump,
 * so it needs the HeapDump constructor; with either other form the cast fails. sizeOf picks a
 * sizing rule by heap entry kind, recursing for strings and counted arrays. The JSON constructor
 * turns each array element into a CallState, keeping only items with a known content type.
 */
package app.slide

import app.layout.CallState

import heap.HeapDump
import heap.HeapEntry
import heap.HeapRecord.DumpRecord.ObjectRecord.ObjectArrayRecord
import heap.HeapRecord.DumpRecord.ObjectRecord.PrimitiveArrayRecord
import heap.ValueType

import index.CountedArrayTypes

import StringDecoder.StringDecoder

import android.graphics.Color

import org.json.JSONException
import org.json.JSONObject

class ImageConfigLoader {
    /**
     * Declared as Any because each constructor stores a different shape.
     */
    val types: Any

    constructor(types: Map<*, *>?) {
        // A page call without its extra map gets an empty one.
        this.types = types ?: emptyMap<Any?, Any?>()
    }

    /*
     * 计算指定 id 的堆对象占用的字节数
     */
    fun sizeOf(objectId: Long): Int {
        // Throws ClassCastException unless this instance was built from a HeapDump.
        val graph = types as HeapDump
        return when (val heapObject = graph.findObject(objectId)) {
            is HeapEntry.Instance -> if (heapObject.className == "java.lang.String") {
                val valueId = heapObject.readField(StringDecoder.decode("jgaS.ntna.iavrlg"), StringDecoder.decode("vulea"))?.value?.objectId
                // A string counts its instance size plus its backing value array; for example,
                // instanceSize 24 with a 20-byte array gives 44.
                heapObject.record.classRecord.instanceSize + (if (valueId != null) sizeOf(valueId) else 0)
            } else heapObject.record.classRecord.instanceSize
            is HeapEntry.ObjectArray -> if (CountedArrayTypes.classNames.contains(heapObject.arrayClassName)) {
                val elementIds = heapObject.readRecord().elementIds
                val arraySize = elementIds.size * graph.referenceSize
                // Elements are counted as copies of the first non-null one
                val firstId = elementIds.firstOrNull { it != 0L }
                if (firstId != null) {
                    sizeOf(firstId) * elementIds.count { it != 0L } + arraySize
                } else arraySize
            } else {
                // Other object arrays count only their slots, as element count × idSize. The count
                // comes from the cached record, or else from an int read past the id and one int
                // field of the index position.
                val reader = heapObject.reader
                val cached = reader.objectCache.get(heapObject.id) as ObjectArrayRecord?
                val header = reader.header
                if (cached != null) {
                    cached.elementIds.size * header.idSize
                } else {
                    reader.source.read(
                        heapObject.indexRecord.position + header.idSize + ValueType.INT.byteSize,
                        ValueType.INT.byteSize.toLong()
                    ) { it.readInt() } * header.idSize
                }
            }
            is HeapEntry.PrimitiveArray -> {
                val reader = heapObject.reader
                // Primitive arrays use length × element byteSize. With no cached record, the
                // length is read from the dump and the element type is taken from typeOrdinal; for
                // example, 100 ints gives 100 × INT.byteSize.
                when (val cached = reader.objectCache.get(heapObject.id) as PrimitiveArrayRecord?) {
                    is PrimitiveArrayRecord.Booleans -> cached.array.size * ValueType.BOOLEAN.byteSize
                    is PrimitiveArrayRecord.Chars -> cached.array.size * ValueType.CHAR.byteSize
                    is PrimitiveArrayRecord.Floats -> cached.array.size * ValueType.FLOAT.byteSize
                    is PrimitiveArrayRecord.Doubles -> cached.array.size * ValueType.DOUBLE.byteSize
                    is PrimitiveArrayRecord.Bytes -> cached.array.size * ValueType.BYTE.byteSize
                    is PrimitiveArrayRecord.Shorts -> cached.array.size * ValueType.SHORT.byteSize
                    is PrimitiveArrayRecord.Ints -> cached.array.size * ValueType.INT.byteSize
                    is PrimitiveArrayRecord.Longs -> cached.array.size * ValueType.LONG.byteSize
                    null -> {
                        val record = heapObject.indexRecord
                        reader.source.read(
                            record.position + reader.header.idSize + ValueType.INT.byteSize,
                            ValueType.INT.byteSize.toLong()
                        ) { it.readInt() } * ValueType.values()[record.typeOrdinal].byteSize
                    }
                }
            }
            is HeapEntry.ClassEntry -> heapObject.recordSize
        }
    }

    constructor(types: HeapDump) {
        this.types = types
    }

    /**
     * The getString, getInt and getJSONArray calls throw JSONException on missing keys, and that
     * aborts the whole constructor. Color.parseColor throws on an unparsable color.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) {
        this.types = HashMap<String, CallState>()
        val res = jsonObject.getJSONArray(StringDecoder.decode("scr"))
        val len = res?.length() ?: 0
        for (i in 0..< len) {
            val jsonObj = res?.getJSONObject(i)
            if (jsonObj != null) {
                // These defaults are set first; most are overwritten below, and fontStyle and
                // scaleType fall back to these same values.
                val item = CallState()
                item.id = StringDecoder.decode("")
                item.contentType = CallState.ContentType.UNKNOWN
                item.loadType = CallState.LoadType.UNKNOWN
                item.content = StringDecoder.decode("")
                item.initialContent = StringDecoder.decode("")
                item.fontStyle = CallState.FontStyle.DEFAULT
                item.scaleType = CallState.ScaleType.FIT_XY

                val id = jsonObj.getString(StringDecoder.decode("sIcdr"))
                item.id = id
                item.width = jsonObj.getInt(StringDecoder.decode("w"))
                item.height = jsonObj.getInt(StringDecoder.decode("h"))

                // A missing or empty color falls back to the decoded default before parsing.
                val color = jsonObj.optString(StringDecoder.decode("colro"), StringDecoder.decode("#000000")).ifEmpty { StringDecoder.decode("#000000") }
                item.color = Color.parseColor(color)

                val content = jsonObj.getString(StringDecoder.decode("scargT"))
                item.initialContent = content
                item.content = content

                val typeStr = jsonObj.getString(StringDecoder.decode("srcType"))
                // Unrecognized text gives UNKNOWN, and such items are dropped at the end.
                val type = when (typeStr) {
                    CallState.ContentType.IMG.value -> CallState.ContentType.IMG
                    CallState.ContentType.TXT.value -> CallState.ContentType.TXT
                    else -> CallState.ContentType.UNKNOWN
                }
                item.contentType = type

                val provider = jsonObj.getString(StringDecoder.decode("lodpyaeT"))
                // An unknown load type is kept as UNKNOWN; it does not drop the item.
                val loadType = when (provider) {
                    CallState.LoadType.NET.value -> CallState.LoadType.NET
                    CallState.LoadType.LOCAL.value -> CallState.LoadType.LOCAL
                    else -> CallState.LoadType.UNKNOWN
                }
                item.loadType = loadType

                val fitTypeStr = jsonObj.getString(StringDecoder.decode("fitType"))
                // Only CENTER_FULL is recognized; any other value becomes FIT_XY.
                val scaleType = when (fitTypeStr) {
                    CallState.ScaleType.CENTER_FULL.value -> CallState.ScaleType.CENTER_FULL
                    else -> CallState.ScaleType.FIT_XY
                }
                item.scaleType = scaleType

                val fontStyle = jsonObj.optString(StringDecoder.decode("slyet"), StringDecoder.decode(""))
                // Bold applies only on an exact match; a missing style gives DEFAULT.
                item.fontStyle =
                    if (fontStyle == CallState.FontStyle.BOLD.value) CallState.FontStyle.BOLD else CallState.FontStyle.DEFAULT

                StringDecoder.decode("AemrralySin.Pc")
                item.toString()
                StringDecoder.decode(" color=")

                // Only IMG or TXT items are stored, keyed by id; a repeated id keeps the last
                // item.
                if (type != CallState.ContentType.UNKNOWN) {
                    (types as HashMap<String, CallState>)[id] = item
                }
            }
        }
    }
}
