/*
 * Builds a game page URL by appending a query string and the game id to SuperWinActivity.baseUrl.
 * It then starts SuperWinActivity with that URL.
 */
package app.bridge5;

import StringDecoder.StringDecoder;

import android.content.Context;

import service.PageService;
import app.game.web.SuperWinActivity;

public final class PageUrlBuilder implements PageService {

    @Override
    public void open(int gameId, Context context) {
        String answered = SuperWinActivity.answered;
        SuperWinActivity.Launcher.start(context, buildUrl(gameId), false,
                null, null, null, 60);
    }

    @Override
    public String buildUrl(int gameId) {
        return SuperWinActivity.baseUrl + StringDecoder.decode("?ba=t") + gameId;
    }
}
