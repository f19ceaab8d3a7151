/*
 * Plays the sound at a path on one of the manager's SoundPools, reusing the cached stream record
 * for that path when one exists. Otherwise it picks the first pool with spare stream capacity or
 * builds a new one, first releasing the least recently used pool when the pool limit is reached.
 * The onLoaded callback loads the sound into the chosen pool and returns its id. The run keeps
 * that id in manager.streams under the path and installs a listener that plays the sound with the
 * given priority and rate.
 */
package app.core4

import android.media.SoundPool
import StringDecoder.StringDecoder

class SoundLoadTask(
    private val path: String,
    private val manager: SoundManager,
    private val onLoaded: (SoundPool) -> Int,
    private val priority: Int,
    private val rate: Float
) : Runnable {

    override fun run() {
        val soundManager = manager
        val tpCreate = soundManager.activePools

        Logger.d(
            StringDecoder.decode("SloadenooMgnuaPr"),
            StringDecoder.decode("pdyy uonealkS=") + path
        )

        var stream = soundManager.streams[path]

        // A cached record is played at once. Refreshing lastUsedMillis first keeps its pool from
        // looking stale to the eviction step below.
        if (stream != null) {
            stream.lastUsedMillis = System.currentTimeMillis()
            Logger.d(
                StringDecoder.decode("SloadenooMgnuaPr"),
                StringDecoder.decode("pducee ydnn  pcdudaadoSosde=etdta eyIsnroellfa bsfle  y l hh,nuoTi") + stream.id + StringDecoder.decode(", pool=") + stream.pool.hashCode()
            )
            SoundManager.play(stream, priority, rate)
            return
        }

        var pool: SoundPool? = null
        // Takes the first pool, in key order, whose playing-stream count is below maxStreams. For
        // example, with maxStreams 4 and pools playing 4 and then 2, the second pool is chosen.
        for (candidate in tpCreate.keys) {
            var count = 0
            soundManager.streams.values.forEach {
                if (it.pool == candidate && SoundManager.isPlaying(it)) {
                    count++
                }
            }
            Logger.i(
                StringDecoder.decode("SloadenooMgnuaPr"),
                StringDecoder.decode("Sluoon=loPp doo") + candidate.hashCode() + StringDecoder.decode(" count=") + count
            )
            Logger.d(
                StringDecoder.decode("SloadenooMgnuaPr"),
                StringDecoder.decode("fllnloipaobioevAao=lPd ") + candidate.hashCode() +
                        StringDecoder.decode(",Cctoviena ut=") + count
            )
            if (count < soundManager.maxStreams) {
                pool = candidate
                Logger.d(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("fllo=aS AoodopinnoiualPblovePdlo ") + pool.hashCode()
                )
                break
            }
        }

        if (pool == null) {
            Logger.d(
                StringDecoder.decode("SloadenooMgnuaPr"),
                StringDecoder.decode("nPdon \uff0cSedw loeenunoo")
            )
            if (tpCreate.size >= soundManager.maxPools) {
                Logger.d(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("cwum=enxell(o aoooPPoSrodNe oslPta") + soundManager.maxPools + ")"
                )
                // Ranks each pool by the earliest lastUsedMillis among its streams. For example,
                // pool A with times 100 and 500 and pool B with 300 gives A 100 and B 300, so A is
                // released. A pool with no streams counts as Long.MAX_VALUE and is ranked last.
                val oldestPool = tpCreate.keys.minByOrNull { pool0 ->
                    soundManager.streams.values.filter { it.pool == pool0 }.minOfOrNull { it.lastUsedMillis }
                        ?: Long.MAX_VALUE
                }
                if (oldestPool != null) {
                    soundManager.releasePool(oldestPool)
                } else {
                    Logger.i(
                        StringDecoder.decode("SloadenooMgnuaPr"),
                        StringDecoder.decode("Nlu locdyPbooeceaSlo rn")
                    )
                }
            }
            // The new pool is registered in activePools before the load starts, so it counts
            // toward later capacity and limit checks.
            pool = soundManager.poolBuilder.build().apply {
                tpCreate[this] = true
                Logger.d(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("cwuuopt lcoNndtaoe Poleoeol=PodlieprslBmer oe") + hashCode()
                )
                setOnLoadCompleteListener(SoundLoadedListener(this, soundManager))
                Logger.d(
                    StringDecoder.decode("SloadenooMgnuaPr"),
                    StringDecoder.decode("pdupS lySonPanldu w =loeoonoo") + hashCode() + StringDecoder.decode(",Pcsoviela ot=") + tpCreate.size
                )
            }
        }

        Logger.d(
            StringDecoder.decode("SloadenooMgnuaPr"),
            StringDecoder.decode("pdo= lynloouaonSopluPdo S") + pool.hashCode() + StringDecoder.decode("  fansotuoegdceLn difs")
        )
        // The sound id returned by onLoaded becomes the record's id. The record replaces any
        // earlier record stored under the same path.
        val id = onLoaded(pool)
        val s = SoundManager.StreamRecord(id, pool)
        soundManager.streams[path] = s
        Logger.d(
            StringDecoder.decode("SloadenooMgnuaPr"),
            ((StringDecoder.decode("pdgdn lonuooul=naSy iIddas") + id) + StringDecoder.decode(",ky =e")) + path
        )
        // This listener replaces the one set when the pool was built. From here, a load completion
        // on this pool starts playback of this id.
        pool.setOnLoadCompleteListener(
            SoundPlayListener(id, soundManager, s, priority, rate)
        )
    }

}
