package app.game.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import StringDecoder.StringDecoder;
import app.chatroom2.WebViewBridge;
import app.game.GameWebFragment;
import app.launcher.WebLoader;
import app.live.ctrl.ValueBox;
import app.live.model2.EventSceneRef;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.web.RoomGameJsImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Games: a game opened from the lobby (GameWebActivity2.start) loads its page in the game screen's
 * web view with the game's JS bridge; the page's calls reach the native side: loaded (the session
 * goes quiet), not enough balance (a recharge request for the web scene is posted), close (the
 * screen finishes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GameJobTest {

    /** The bridge name the game screen gives a joy game's page. */
    static final String JOY_BRIDGE = "JSBvgrecSdreiie";

    public static class Posted {
        final List<ValueBox> boxes = new ArrayList<>();

        @Subscribe
        public void on(ValueBox box) {
            boxes.add(box);
        }
    }

    static GameWebActivity2 openGame(String url) {
        FragmentActivity lobby = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameWebActivity2.Launcher.start(lobby, url, 2, "Joy", "g7", "", false);
        Intent started = shadowOf(lobby).getNextStartedActivity();
        GameWebActivity2 game = Robolectric.buildActivity(GameWebActivity2.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    @Test
    public void gamePageTalksToTheGameScreen() {
        GameWebActivity2 game = openGame("https://games.test/joy/index.html");
        assertEquals("https://games.test/joy/index.html", shadowOf(game.getWebView()).getLastLoadedUrl());
        RoomGameJsImp bridge = (RoomGameJsImp) shadowOf(game.getWebView()).getJavascriptInterface(JOY_BRIDGE);

        bridge.loadSuccess();
        assertTrue(game.getGameSession().getMuted());

        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            bridge.onFlatNotEnoughBalance("{\"gemType\":1,\"hseatB\":false}");
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        assertEquals(1, posted.boxes.size());
        assertEquals(4116, posted.boxes.get(0).getCode());
        assertEquals(EventScene.Web, ((EventSceneRef) posted.boxes.get(0).getData()).scene);

        assertFalse(game.isFinishing());
        bridge.newTppClose();
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingACasualGameSendsItsPageTheCloseCallBeforeItsViewGoes() {
        GameWebActivity2 game = openGame("https://games.test/joy/index.html");
        GameWebFragment casual = new GameWebFragment(game, game, game.getRootLayout(), game.getGameSession());
        WebView page = new WebView(game);
        WebLoader.webView = page;
        boolean wasReady = WebViewBridge.ready;
        WebViewBridge.ready = true;
        try {
            casual.onDestroy(game);
        } finally {
            WebViewBridge.ready = wasReady;
        }
        assertEquals(StringDecoder.decode("jpkos_easoilv.acrRxt)(clso:md"), shadowOf(page).getLastLoadedUrl());
    }
}
