/*
 * Plays short sounds through the SoundManager singleton. playAudioPath checks a stored on/off
 * preference, maps the path to a cache file, and hands it to playFile with a raw resource as
 * fallback. playFile posts a load task for an existing file, keyed by the path's hash, and
 * otherwise loads the resource id it was given.
 */
package app.core4;

import android.app.Application;

import app.chat.session.MessageUtils;
import app.context5.App;
import app.text.LogChain;
import StringDecoder.StringDecoder;
import app.text.StringUtils;
import app.ui12.KvStore;

import com.prirerex.lite.vibe.app.R;

import java.io.File;

public final class AudioCache {
    /** Plays the given file, or the fallback raw resource when the file is missing. */
    public static void playFile(File file, int i) {
        // Stays null. It reaches getInstance only when App.instance is also null.
        Application application = null;
        if (file != null && file.exists()) {
            Logger logger = Logger.instance;
            logger.d(StringDecoder.decode("SkoecouonuMLaSrPureydganpl"), StringDecoder.decode("pya l") + file.getAbsolutePath());
            SoundManager.Companion companion = SoundManager.Companion;
            Application app = App.instance;
            SoundManager player = companion.getInstance(app != null ? app : application);
            String absolutePath = file.getAbsolutePath();
            // The key joins a prefix with the path's hashCode, so the same path always gives the
            // same key. Two paths with equal hashes would share a key.
            String str = StringDecoder.decode("fel_i") + absolutePath.hashCode();
            logger.d(StringDecoder.decode("SloadenooMgnuaPr"), LogChain.append("pStlae=nFlp hyuoadi", new StringBuilder(), absolutePath, ",ky =e", str));
            SoundLoadFunction source = new SoundLoadFunction(absolutePath);
            // Loading is posted to SoundManager.mainHandler with loop 0 and volume 1.0, so this
            // method returns before anything is loaded or played.
            SoundManager.mainHandler.post(new SoundLoadTask(str, player, source, 0, 1.0F));
            return;
        }
        // Reached for a null file and for a file that does not exist. In both cases the resource
        // id i is loaded instead.
        String tag = StringDecoder.decode("SkoecouonuMLaSrPureydganpl");
        LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("paolc yal l")),
                file != null ? file.getAbsolutePath() : null, tag);
        SoundManager.Companion companion = SoundManager.Companion;
        Application app = App.instance;
        SoundManager.Companion.loadSound(companion.getInstance(app != null ? app : application), i);
    }

    public static void playAudioPath(String str) {
        // Returns without logging or playing when sound is switched off or the path is blank.
        if (!isAudioEnabled() || StringUtils.isBlank(str)) {
            return;
        }
        File cacheFile = MessageUtils.getCacheFile(str);
        LogChain.logValue("pGdd fyutneioalSSn", str, Logger.instance, StringDecoder.decode("SkoecouonuMLaSrPureydganpl"));
        playFile(cacheFile, R.raw.lvg);
    }

    public static boolean isAudioEnabled() {
        // Defaults to true when nothing has been stored under the key.
        boolean enabled = KvStore.getBoolean(StringDecoder.decode("s_olepnsdn_ou"), Boolean.TRUE);
        Logger logger = Logger.instance;
        String tag = StringDecoder.decode("SkoecouonuMLaSrPureydganpl");
        LogChain.appendAndLog("cnscn=onueiekephp dOOS", new StringBuilder(), enabled, logger, tag);
        return enabled;
    }
}
