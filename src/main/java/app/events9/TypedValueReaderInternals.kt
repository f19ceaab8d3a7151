package app.events9

import app.registry.Registry
import app.typeinfo.FieldValue
import app.typeinfo.Payload
import app.typeinfo.TypeDescriptor
import app.compat.TypeRegistry
import app.typeinfo.TypeRegistryHolder
import StringDecoder.StringDecoder as StringDecoder2
import java.nio.charset.Charset

/**
 * Members moved unchanged out of [TypedValueReader]: its second and third
 * constructors and its five typed getters, a heap-dump value reader over a type registry
 * (TypeRegistryHolder, FieldValue, TypeDescriptor, Payload, Registry) that no class in the tree
 * declares and no registry serves. Nothing in the tree calls them: TypedValueReader's users build it
 * only from a (UserRecord, RecordValue) pair. This file stays out of the build.
 */
class TypedValueReaderInternals {
    val reader: Any?
    val value: Any?

    constructor(reader: TypeRegistryHolder, value: FieldValue?) {
        this.reader = reader
        this.value = value
    }

    /**
     * An empty HashMap is never a FieldValue, so every getter returns null for this constructor.
     */
    constructor(reader: Registry) {
        this.reader = reader
        this.value = HashMap<Any, Any>()
    }

    val intValue: Int?
        get() {
            val cv = this.value
            return if (cv is FieldValue.IntValue) {
                cv.value
            } else {
                null
            }
        }

    val longValue: Long?
        get() {
            val cv = this.value
            // A negative value is reported as absent (null), not returned.
            return if (cv is FieldValue.LongValue && !cv.isNegative) {
                cv.value
            } else {
                null
            }
        }

    val booleanValue: Boolean?
        get() {
            val cv = this.value
            return if (cv is FieldValue.BoolValue) {
                cv.value
            } else {
                null
            }
        }

    val nestedValue: TypeDescriptor?
        get() {
            val cv = this.value
            // Casts reader to TypeRegistry. Readers from the other constructors throw
            // ClassCastException here.
            return if (cv is FieldValue.LongValue && !cv.isNegative) {
                (this.reader as TypeRegistry).findType(cv.value)
            } else {
                null
            }
        }

    val stringValue: String?
        get() {
            val cv = this.value
            var s: String? = null
            if (cv is FieldValue.LongValue && !cv.isNegative) {
                // A string is produced only for a non-negative id that resolves to a
                // java.lang.String instance. Otherwise the result stays null.
                val descriptor = (this.reader as TypeRegistry).findTypeOrNull(cv.value)
                val instance = descriptor as? TypeDescriptor.InstanceType
                if (instance != null && instance.fullName() == "java.lang.String") {
                    val count = instance.findField(
                        StringDecoder2.decode("jgaS.ntna.iavrlg"), StringDecoder2.decode("cnuto")
                    )?.value?.intValue
                    // A missing count means the length is unknown, so the whole array is used
                    // later. A count of zero skips the backing array entirely.
                    if (count == null || count != 0) {
                        val valueField = instance.findField(
                            StringDecoder2.decode("jgaS.ntna.iavrlg"), StringDecoder2.decode("vulea")
                        )!!
                        val body = valueField.value.nestedValue!!.readBody()
                        if (body is Payload.Record.Body.PrimitiveArray.Chars) {
                            val offset = instance.findField(
                                StringDecoder2.decode("jgaS.ntna.iavrlg"), StringDecoder2.decode("ofefts")
                            )?.value?.intValue
                            // Only the range [offset, offset + count) of the backing array belongs to the string
                            val chars = if (count != null && offset != null) {
                                // The end is capped at the array size. For example, offset 2 and
                                // count 10 on an 8-char array copy indices 2 until 8.
                                val toIndex = if (offset + count > body.array.size) {
                                    body.array.size
                                } else {
                                    offset + count
                                }
                                body.array.copyOfRange(offset, toIndex)
                            } else {
                                // Without both offset and count, the whole backing array becomes
                                // the string.
                                body.array
                            }
                            s = String(chars)
                        } else {
                            // Only char and byte arrays are accepted. Any other body throws, and
                            // the message includes the field value and the record.
                            if (body !is Payload.Record.Body.PrimitiveArray.Bytes) {
                                val message = StringBuilder()
                                    .append(StringDecoder2.decode("'fldi'e laveu "))
                                    .append(
                                        instance.findField(
                                            StringDecoder2.decode("jgaS.ntna.iavrlg"),
                                            StringDecoder2.decode("vulea")
                                        )!!.value
                                    )
                                    .append(StringDecoder2.decode(" e epbweix eetrod sctht ae"))
                                    .append(StringDecoder2.decode(" oa i  rrra rricayntdttwa nhiib cn g eyeih asn ts"))
                                    .append(instance.record)
                                    .toString()
                                throw UnsupportedOperationException(message)
                            }
                            // A byte-array body ignores offset and count and decodes every byte
                            // with the named charset.
                            s = String(body.array, Charset.forName(StringDecoder2.decode("U-F8T")))
                        }
                    } else {
                        s = StringDecoder2.decode("")
                    }
                }
            }
            return s
        }
}
