package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import app.lazy.LazyProperty
import json.JsonObject

class ProgressAttachment(val payload:JsonObject?){
    val label:String by LazyProperty(payload, StringDecoder2.decode("decs"), String::class.java){StringDecoder2.decode("")}
    /**
     * javaObjectType gives the boxed java.lang.Integer class rather than primitive int. progress
     * and status fall back to -1 and url to null.
     */
    val progress:Int by LazyProperty(payload, StringDecoder2.decode("rwreda"), Int::class.javaObjectType){-1}
    val url:String? by LazyProperty(payload, StringDecoder2.decode("icno"), String::class.java){null}
    val status:Int by LazyProperty(payload,StringDecoder2.decode("sautst"), Int::class.javaObjectType){-1}
}
