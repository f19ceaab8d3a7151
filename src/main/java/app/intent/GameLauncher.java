/*
 * Opens a game by id from an activity. launchGame fetches the game info on the IO dispatcher, logs
 * the result, and starts SuperWinActivity and then GameWebActivity2 only when the response has a
 * game URL, name and id. Its paused state, the context and the id, is kept in a
 * GameInfoContinuation.
 */
package app.intent;

import android.content.Context;

import app.core4.Logger;
import app.game.web.SuperWinActivity;
import app.game.web.GameWebActivity2;
import app.game.web.GameInfoFetch;

import api.gson.Result2;
import api.gson.ResultHelper;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp;

public final class GameLauncher {
    // Fetches the game info off the main thread, then opens the game page when all fields are present.
    public static final Object launchGame(androidx.appcompat.app.AppCompatActivity activity, String requestedGameId, kotlin.coroutines.Continuation completion) {
        // On resume the activity argument is null, so the saved context replaces this local before
        // any activity is started.
        Context context = activity;
        GameInfoContinuation cont;
        // A resumed call passes its own continuation with the high bit set; clearing it gives
        // label 1, and any other completion gets a fresh continuation.
        reuse: {
            if (completion instanceof GameInfoContinuation) {
                cont = (GameInfoContinuation) completion;
                int flags = cont.label;
                if ((flags & 0x80000000) != 0) {
                    cont.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            cont = new GameInfoContinuation(completion);
        }
        Object result = cont.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Restores the arguments saved before suspending, because invokeSuspend re-enters with
            // nulls.
            requestedGameId = cont.gameId;
            context = cont.context;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe"),
                    StringDecoder.StringDecoder.decode("CeaCoGiekmi ccekovtsNaontiesUilfi na") + activity + " " + requestedGameId);
            // The context and id are saved before the fetch so the state-1 branch can restore
            // them.
            cont.context = activity;
            cont.gameId = requestedGameId;
            cont.label = 1;
            // The fetch runs on the IO dispatcher. The result is a Result2 whether it is returned
            // directly or delivered on resume.
            result = StringDecoder.CoroutineLauncher.withContext(kotlinx.coroutines.Dispatchers.getIO(), new GameInfoFetch.Block(requestedGameId, null), cont);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 outcome = (Result2) result;
        // The Success and Failure checks only choose what is logged; whether the game opens
        // depends on getOrNull below.
        boolean failed = outcome instanceof Result2.Failure;
        if (!failed && outcome instanceof Result2.Success) {
            GetGameInfoRsp gameRsp = (GetGameInfoRsp) ((Result2.Success) outcome).getData();
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe"),
                    StringDecoder.StringDecoder.decode("oaigneci fsmtmcGiIntGsoaCasNoe c tokifecunle") + gameRsp);
        }
        if (failed) {
            ((Result2.Failure) outcome).getClass();
            Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe"),
                    StringDecoder.StringDecoder.decode("oaignuci femtmlGiIntGroaCafNoe c tokifeianle") + requestedGameId);
        } else {
            boolean succeeded = outcome instanceof Result2.Success;
        }
        // A failed result yields null here, so nothing is launched and the method returns Unit.
        GetGameInfoRsp rsp = (GetGameInfoRsp) ResultHelper.getOrNull(outcome);
        if (rsp != null) {
            GameInfo gameInfo = rsp.getGameInfo();
            if (gameInfo != null) {
                String gameUrl = gameInfo.getGameUrl();
                // Each required field is checked on a fresh getGameInfo call; if the URL, name or
                // id is null, the method returns Unit without opening anything.
                if (gameUrl != null) {
                    GameInfo gameInfo1 = rsp.getGameInfo();
                    if (gameInfo1 != null) {
                        int type = gameInfo1.getType();
                        GameInfo gameInfo2 = rsp.getGameInfo();
                        if (gameInfo2 != null) {
                            String gameName = gameInfo2.getGameName();
                            if (gameName != null) {
                                GameInfo gameInfo3 = rsp.getGameInfo();
                                if (gameInfo3 != null) {
                                    String gameId = gameInfo3.getGameId();
                                    if (gameId != null) {
                                        GameInfo gameInfo4 = rsp.getGameInfo();
                                        // Defaults to false when the info is missing on this last
                                        // read.
                                        boolean showMinifyIcon = gameInfo4 != null ? gameInfo4.getShowMinifyIcon() : false;
                                        // SuperWinActivity is started with its default URL before
                                        // the game page is started with the fetched URL, type,
                                        // name, id, a fixed decoded value and the icon flag.
                                        SuperWinActivity.Launcher.start(context, SuperWinActivity.DEFAULT_URL, false, null, null, null, 60);
                                        int unset = GameWebActivity2.UNSET;
                                        GameWebActivity2.Launcher.start(context, gameUrl, type, gameName, gameId,
                                                StringDecoder.StringDecoder.decode("healaglm_"), showMinifyIcon);
                                        return kotlin.Unit.INSTANCE;
                                    }
                                }
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
        // Reuses the variable to return Unit, not the suspension marker.
        suspended = kotlin.Unit.INSTANCE;
        return suspended;
    }
}
