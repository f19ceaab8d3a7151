package app.game.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.chatroom2.WebUtils;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.web.RoomGameJsImp;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The game bridge's balance rules and the game page's query parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GameBridgeRulesTest {

    private static int rechargesAfter(RoomGameJsImp bridge, String params) {
        GameJobTest.Posted posted = new GameJobTest.Posted();
        EventBus.getDefault().register(posted);
        try {
            bridge.onFlatNotEnoughBalance(params);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        return posted.boxes.size();
    }

    @Test
    public void notEnoughBalanceRechargesOrOffersFreeGems() {
        GameWebActivity2 game = GameJobTest.openGame("https://games.test/joy/index.html");
        RoomGameJsImp bridge = (RoomGameJsImp) shadowOf(game.getWebView()).getJavascriptInterface(GameJobTest.JOY_BRIDGE);

        assertEquals("a message without its keys falls back to a recharge", 1, rechargesAfter(bridge, "{\"gemType\":2}"));
        assertEquals("an unknown gem type is a normal gem", 1, rechargesAfter(bridge, "{\"gemType\":9,\"hseatB\":true}"));

        ShadowDialog.reset();
        assertEquals("free gems are offered, not bought", 0, rechargesAfter(bridge, "{\"gemType\":2,\"hseatB\":true}"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageQueryKeepsTheLastValueOfAKey() {
        Map<String, Object> query = WebUtils.parseQuery("https://games.test/p?id=7&mode=&x&token=a=b&id=8");
        assertEquals("8", query.get("id"));
        assertEquals("", query.get("mode"));
        assertEquals("", query.get("x"));
        assertEquals("a=b", query.get("token"));
        assertTrue(WebUtils.parseQuery("https://games.test/p").isEmpty());
        assertNull(query.get("missing"));
    }
}
