package app.core4;

import android.media.SoundPool;

import app.text.LogChain;
import StringDecoder.StringDecoder;

/**
 * Starts the stream of each sound of its pool once that sound has finished loading.
 */
public final class SoundPlayListener implements SoundPool.OnLoadCompleteListener {
    public final SoundManager player;
    public final SoundManager.StreamRecord request;
    public final int soundId;
    public final int loop;
    public final float volume;

    public SoundPlayListener(int i, SoundManager soundManager, SoundManager.StreamRecord streamRecord, int i2, float f) {
        this.soundId = i;
        this.player = soundManager;
        this.request = streamRecord;
        this.loop = i2;
        this.volume = f;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        Logger.instance.d(StringDecoder.decode("SloadenooMgnuaPr"), LogChain.format("pdnenSapuoie=lldodycIgd at uosl mon d", new StringBuilder(), i, ",= tutssa", i2));
        // The pool reports every load to the one listener it keeps, the one set for its latest
        // load. A load with status 0 starts the record of this pool that holds that sound id, and
        // other loads are logged and ignored.
        SoundManager.StreamRecord record = null;
        for (SoundManager.StreamRecord stream : this.player.getStreams().values()) {
            if (stream.getPool() == soundPool && stream.getId() == i) {
                record = stream;
            }
        }
        if (i2 != 0 || record == null) {
            Logger.log(StringDecoder.decode("SloadenooMgnuaPr"), LogChain.format("pdgoaoid a=asofy S lIunildnundl", new StringBuilder(), i, ",= tutssa", i2));
            return;
        }
        // The loop and volume given at construction are passed through unchanged.
        SoundManager.Companion.play(record, this.loop, this.volume);
    }
}
