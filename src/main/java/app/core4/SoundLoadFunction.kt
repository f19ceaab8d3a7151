/*
 * Loads the sound file at the given path into a SoundPool, logs the path first, and returns the
 * pool's sound id.
 */
package app.core4

import android.media.SoundPool
import StringDecoder.StringDecoder

class SoundLoadFunction(private val path: String) : (SoundPool) -> Int {

    override fun invoke(pool: SoundPool): Int {
        Logger.d(
            StringDecoder.decode("SloadenooMgnuaPr"),
            StringDecoder.decode("pStlae=nFlp hyuoadi") + path
        )
        return pool.load(path, 1)
    }
}
