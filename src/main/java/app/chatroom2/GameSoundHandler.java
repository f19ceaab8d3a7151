/*
 * Plays sound effects requested by a game: a local file path is played at once through
 * SoundEffectPlayer, while a remote URL starts a DownloadTask coroutine on the IO dispatcher whose
 * Job is kept in SoundEffectPlayer.effectPlayer.
 */
package app.chatroom2;

import app.core.CoroutineLauncher;
import app.core.AppDispatchers;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.prirerex.lib.game.model.status.GameSoundModel;

import java.util.Map;
import app.core4.Logger;
import app.text.LogChain;

public final class GameSoundHandler implements ResultCallback {
    public GameSoundHandler() {
    }

    /** Status reports of the game frame need nothing here; only its sound models are played. */
    @Override
    public final void onResult(String status, Map<?, ?> data) {
    }

    @Override
    public final void onResult(GameSoundModel gameSoundModel) {
        String soundUrl = gameSoundModel.getSoundUrl();
        String filePath = gameSoundModel.getFilePath();
        int times = gameSoundModel.getTimes();
        Logger errorLogger = Logger.ErrorLogger;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("oaon:tlamd airt GanySpuusmeAursaP"));
        sb.append(gameSoundModel);
        errorLogger.logInfo(StringDecoder.decode("SmoHaeeaGepicllr"), sb.toString());
        errorLogger.logInfo(StringDecoder.decode("SmoHaeeaGepicllr"),
                LogChain.appendPair("s:onrUuld", new StringBuilder(), soundUrl, ",ht=iPefal", filePath));
        // The file path takes priority; the URL is used only when the path is empty, and when both
        // are empty nothing is played.
        if (!TextUtils.isEmpty(filePath)) {
            SoundEffectPlayer.playEffect(times, filePath);
        } else if (!TextUtils.isEmpty(soundUrl) && soundUrl != null && soundUrl.length() > 0) {
            // Storing the Job in a static field replaces any earlier one, so only the latest
            // download stays referenced.
            SoundEffectPlayer.effectPlayer = CoroutineLauncher.launch(GlobalScope.INSTANCE, AppDispatchers.io, null, new DownloadTask(times, soundUrl), 2);
        }
    }
}
