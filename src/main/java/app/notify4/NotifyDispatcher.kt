/*
 * Receives notify blobs for a topic from the Transport that AppJoint provides, decodes each
 * payload with the Wire adapter chosen by its notifyPkg, and fans the message out to one handler
 * list. Each handler filters it through inputMapper, skips sequence ids it has already recorded
 * and gets the mapped result through onEvent. Decode failures, unknown packages and transport
 * errors are only logged.
 */
package app.notify4

import android.util.Log
import com.prirerex.lib.appjoint.AppJoint
import com.squareup.wire.Message
import app.events6.EventRelay
import proto.ApiNotify
import app.banner2.Notify2
import StringDecoder.StringDecoder
import transport.api.Transport

object NotifyDispatcher {
    /**
     * Handlers reached by payloads whose notifyPkg is "api.hiiu.Notify".
     */
    @JvmField
    val apiHandlers = ArrayList<EventRelay<*, *, *>>()

    /**
     * Handlers reached by payloads whose notifyPkg is "pbrevenue.Notify".
     */
    @JvmField
    val revenueHandlers = ArrayList<EventRelay<*, *, *>>()

    fun subscribe(topic: String) {
        val transport = AppJoint.get(Transport::class.java)
        // With no Transport registered, the subscription is skipped without any log.
        if (transport == null) {
            return
        }
        // The second lambda is the transport's error callback, which only logs.
        transport.dispatch(topic, { compressedBlob ->
            Log.d(
                StringDecoder.decode("TntdsiiragrcDlpeiShah"),
                StringDecoder.decode("Deueseeso dcs segc:m sac") + compressedBlob
            )
            try {
                val byteArray = compressedBlob.payload
                val fileName = compressedBlob.notifyPkg
                // A package matching neither case is logged and reaches no handler.
                when (fileName) {
                    "api.hiiu.Notify" -> {
                        val message = ApiNotify.ADAPTER.decode(byteArray)
                        val id = compressedBlob.seqId
                        val id1 = compressedBlob.serverTimeMs
                        val name = compressedBlob.sender
                        dispatch(message, id, id1, name, apiHandlers)
                    }
                    "pbrevenue.Notify" -> {
                        val message = Notify2.ADAPTER.decode(byteArray)
                        val id2 = compressedBlob.seqId
                        val id3 = compressedBlob.serverTimeMs
                        val name2 = compressedBlob.sender
                        dispatch(message, id2, id3, name2, revenueHandlers)
                    }
                    else -> {
                        Log.e(
                            StringDecoder.decode("TntdsiiragrcDlpeiShah"),
                            StringDecoder.decode("Utapesmusr g ds:opeen") + topic
                        )
                    }
                }
            } catch (e: Exception) {
                // Decode and handler exceptions are caught per blob and logged, so they never
                // reach the transport callback.
                Log.e(
                    StringDecoder.decode("TntdsiiragrcDlpeiShah"),
                    StringDecoder.decode("Dooyt enfceid(") + topic + StringDecoder.decode(")  rroe:r") + e
                )
            }
        }, { errorMsg ->
            Log.e(
                StringDecoder.decode("TntdsiiragrcDlpeiShah"),
                StringDecoder.decode("Deca o(eeessdgm") + topic + StringDecoder.decode(")  rroe:r") + errorMsg
            )
        })
    }

    /**
     * A notify payload that reached the app as text inside an IM notice (the notice observer's
     * OnlineSignalCmd data). The tree gives no decoding of that text into a notify message, so it is
     * logged and dropped, as [subscribe] does with a payload of a package it cannot decode.
     */
    fun dispatch(data: String?) {
        Log.e(
            StringDecoder.decode("TntdsiiragrcDlpeiShah"),
            StringDecoder.decode("Utapesmusr g ds:opeen") + data
        )
    }

    /**
     * The blob's seqId arrives as serviceId, serverTimeMs as serviceNum and sender as rpcType.
     */
    fun dispatch(message: Message<*, *>, serviceId: Long, serviceNum: Long?, rpcType: String, handlers: ArrayList<EventRelay<*, *, *>>) {
        Log.d(StringDecoder.decode("TntdsiiragrcDlpeiShah"), StringDecoder.decode("d:h staicp") + message)
        handlers.forEach { mapper ->
            val output = (mapper as EventRelay<Any?, Any?, Any?>).inputMapper(message)
            // A null from inputMapper means the handler ignores this message, and its id is left
            // unrecorded.
            if (output != null) {
                // Each handler processes a given id only once.
                synchronized(mapper) {
                    if (mapper.recentEvents.get(serviceId) == true) {
                        return@forEach
                    }
                    mapper.recentEvents.put(serviceId, true)
                }
                // onEvent runs outside the lock, always with priority false.
                mapper.onEvent(
                    event = mapper.outputMapper(output),
                    streamId = serviceNum,
                    category = rpcType,
                    priority = false
                )
            }
        }
    }
}
