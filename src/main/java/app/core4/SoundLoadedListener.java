/*
 * SoundPool load callback that logs the stored pool's hash and the loaded sound id. It then posts
 * an ActionRunnable with mode 5, the player and the stored pool to SoundManager.mainHandler,
 * delayed by 5000 ms. The status argument and the pool passed to the callback are not used.
 */
package app.core4;

import android.media.SoundPool;

import app.dispatch4.ActionRunnable;
import StringDecoder.StringDecoder;

public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final SoundManager player;
    public final SoundPool soundPool;

    public SoundLoadedListener(SoundPool soundPool, SoundManager soundManager) {
        this.soundPool = soundPool;
        this.player = soundManager;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        Logger.log(StringDecoder.decode("SloadenooMgnuaPr"), StringDecoder.decode("cwulc alogetSop=o lenno ildmedeaNoooelo poPtPr") + this.soundPool.hashCode() + StringDecoder.decode(",dI=snu do") + i);
        SoundManager.mainHandler.postDelayed(new ActionRunnable(5, this.player, this.soundPool), 5000L);
    }
}
