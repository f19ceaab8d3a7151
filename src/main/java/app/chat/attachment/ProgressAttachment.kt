/*
 * Exposes label, progress, url and status, each read from the payload through a LazyProperty given
 * a key, a target class and a default-value lambda. The delegates for the first three are public
 * fields, so callers can reach them directly; the status delegate is not.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import app.lazy.LazyProperty
import json.JsonObject
import kotlin.reflect.KProperty

class ProgressAttachment(val payload:JsonObject?){
    @JvmField val labelDelegate = LazyProperty(payload, StringDecoder2.decode("decs"), String::class.java){StringDecoder2.decode("")}
    val label:String by labelDelegate
    /**
     * javaObjectType passes the boxed Integer class, and the lambda supplies -1 as the fallback
     * value.
     */
    @JvmField val progressDelegate = LazyProperty(payload, StringDecoder2.decode("rwreda"), Int::class.javaObjectType){-1}
    val progress:Int by progressDelegate
    @JvmField val urlDelegate = LazyProperty<String?>(payload, StringDecoder2.decode("icno"), String::class.java){null}
    val url:String? by urlDelegate
    val status:Int by LazyProperty(payload,StringDecoder2.decode("sautst"), Int::class.javaObjectType){-1}

    companion object {
        /** The delegated properties in declaration order (label 0, progress 1, url 2, status 3), as Java reads them. */
        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(ProgressAttachment::label, ProgressAttachment::progress, ProgressAttachment::url, ProgressAttachment::status)
    }
}
