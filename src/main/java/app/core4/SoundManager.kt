/*
 * Keeps one manager per application context, along with the bookkeeping for playback spread over
 * several SoundPool instances. loadSound posts a SoundLoadTask to the main thread, and that task
 * fills streams (path to StreamRecord) and activePools. play starts a stream and stores its id in
 * the record, and isPlaying reads that id back. releasePool drops a pool's records and frees the
 * pool. The constructor is private, so getInstance is the way to obtain a manager.
 */
package app.core4

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import StringDecoder.StringDecoder
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

class SoundManager private constructor(context: Context) {

    /**
     * Ties a loaded sound id to its pool. lastUsedMillis drives the oldest-pool eviction, and
     * streamId stays 0 until a play succeeds and returns to 0 after a failed one.
     */
    data class StreamRecord(
        val id: Int,
        val pool: SoundPool,
        var lastUsedMillis: Long = System.currentTimeMillis(),
        var streamId: Int = 0
    ) {

        override fun toString(): String {
            return StringDecoder.decode("Soune=rdcuosdIdoes(Rnu") + this.id +
                    StringDecoder.decode(", pool=") + this.pool + StringDecoder.decode(",eliUa=e tTdsms") + this.lastUsedMillis +
                    StringDecoder.decode(",Iaem=tsdr ") + this.streamId + ')'
        }
    }

    /**
     * Only the application context is kept, never the context object that was passed in.
     */
    val context: Context = context.applicationContext
    /**
     * Keyed by the path string given to SoundLoadTask, with one record per path.
     */
    val streams = ConcurrentHashMap<String, StreamRecord>()
    /**
     * Used as a set: the task stores true for each pool it creates.
     */
    val activePools = ConcurrentHashMap<SoundPool, Boolean>()
    /**
     * Caps each pool's simultaneous streams and also serves as the playing-count threshold in
     * SoundLoadTask.
     */
    val maxStreams = 4
    val maxPools = 3
    /**
     * One builder is shared by every pool the task creates, so all pools get the same stream limit
     * and the game/sonification audio attributes.
     */
    val poolBuilder = SoundPool.Builder()
        .setMaxStreams(maxStreams)
        .setAudioAttributes(AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build())

    fun releasePool(pool: SoundPool) {
        val poolHash = pool.hashCode()
        Logger.d(
            StringDecoder.decode("SloadenooMgnuaPr"),
            StringDecoder.decode("ro=ocpeyloel lcoP") + poolHash
        )

        // Records of this pool are dropped so that later requests for those paths load into
        // another pool instead of reusing sound ids from a released pool.
        streams.entries.removeAll { entry ->
            if (entry.value.pool == pool) {
                Logger.i(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("rodlucnP=soyce dIleo") + entry.value.id
                )
                true
            } else {
                false
            }
        }

        // The pool leaves activePools before release, so the task can no longer pick it.
        activePools.remove(pool)
        pool.release()

        Logger.d(
            StringDecoder.decode("SloadenooMgnuaPr"),
            StringDecoder.decode("rodloene=llpPoo eyoePcro auo elcsSl") + poolHash
        )
    }

    companion object {

        /**
         * Weak keys let an entry go once its context is unreachable. getInstance is synchronized
         * because WeakHashMap has no locking of its own.
         */
        private val instances = WeakHashMap<Context, SoundManager>()
        /**
         * loadSound posts its tasks here, so pool choice, loading and listener setup all run on
         * the main thread.
         */
        @JvmField val mainHandler = Handler(Looper.getMainLooper())

        @Synchronized
        fun getInstance(app: Application): SoundManager {
            val appContext = app.applicationContext
            var manager = instances[appContext]
            if (manager == null) {
                Logger.d(StringDecoder.decode("SloadenooMgnuaPr"), StringDecoder.decode("inti"))
                manager = SoundManager(appContext)
                instances[appContext] = manager
            }
            return manager
        }

        fun loadSound(manager: SoundManager, resId: Int) {
            // Prefix plus resource id gives each resource exactly one key in streams.
            val path = StringDecoder.decode("re_s") + resId
            Logger.d(
                StringDecoder.decode("SloadenooMgnuaPr"),
                (StringDecoder.decode("poIssS=dRlerdynua e") + resId) + StringDecoder.decode(",ky =e") + path
            )
            mainHandler.post(SoundLoadTask(path, manager, { pool ->
                Logger.d(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("poIssS=dRlerdynua e") + resId
                )
                // Loading goes through the resource id; the path only serves as the cache key.
                pool.load(manager.context, resId, 1)
            }, priority = 0, rate = 1.0f))
        }

        /**
         * Plays at full left and right volume with a fixed stream priority of 1. The caller's
         * priority goes into SoundPool's loop slot, where 0 plays once and -1 loops forever.
         */
        fun play(s: StreamRecord, priority: Int, rate: Float) {
            try {
                s.streamId = s.pool.play(s.id, 1.0f, 1.0f, 1, priority, rate)
                Logger.d(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("peslSno ydLud=dnuoddaIoa") + s.id + StringDecoder.decode(
                        ",Iaem=tsdr "
                    ) + s.streamId
                            + StringDecoder.decode(", pool=") + s.pool.hashCode() + StringDecoder.decode(
                        ", loop="
                    ) + priority
                            + StringDecoder.decode(", rate=") + rate
                )
            } catch (e: Exception) {
                // Resetting to 0 makes isPlaying report false, which matches the 0 that
                // SoundPool.play returns when it fails without throwing.
                s.streamId = 0
                Logger.e(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("pefnLnoydddlaaliauud=doos SI ") + s.id,
                    e
                )
            }
        }

        /**
         * Answers from the stored streamId alone; the pool is not queried about the stream.
         */
        fun isPlaying(s: StreamRecord): Boolean {
            val playing = s.streamId != 0
            Logger.i(
                StringDecoder.decode("SloadenooMgnuaPr"),
                StringDecoder.decode("iloSiIPnddyssnnua =dgou") + s.id + StringDecoder.decode(
                    ",gn=pya il"
                ) + playing
            )
            return playing
        }
    }
}
