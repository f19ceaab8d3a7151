package com.prirerex.lite.vibe.app.internal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.api2.ApiResponse;
import app.game.model.GameCard;
import app.game.model.GameLobbyListPage;
import app.game.model.GameLobbyResponse;
import app.game.model.GroupPage;
import app.service.ServiceLocator;

import com.prirerex.lib.scommon.Page;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.time.Duration;
import java.util.Arrays;

import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import transport.api.AnsweringTransport;
import transport.api.Transport;

/**
 * A game category's page: it asks the game shell's service the application hands out
 * (app.locator.shell.ServiceFactory) for the category's first page of games, over the game RPC,
 * and lists them. The test's transport answers as the server does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GameCategoryJobTest {

    @After
    public void tearDown() {
        ServiceLocator.unregister(Transport.class);
        ShadowMMKV.reset();
    }

    @Test
    public void categoryPageListsTheGamesTheServerSendsForTheCategory() throws Exception {
        GameLobbyListPage sent = new GameLobbyListPage(
                new GameLobbyResponse(null, Arrays.asList(new GameCard(), new GameCard()), 0L, ByteString.EMPTY),
                new Page(2L, 20L, false, ByteString.EMPTY), ByteString.EMPTY);
        // The first page, then an end of the list for the list's load-more.
        byte[][] pages = {GameLobbyListPage.ADAPTER.encode(sent), new byte[0]};
        int[] asked = {0};
        AnsweringTransport server = new AnsweringTransport(() -> new ApiResponse(200, null, 0L, null, null,
                pages[Math.min(asked[0]++, 1)], null, null, 0L, 0L, 0));
        ServiceLocator.register(Transport.class, server.getTransport());
        // The extra key the category entry writes the category id under (passed through as the app does).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GameCategoryDetailActivity.class).putExtra("grui_odp", "cat-7");

        GameCategoryDetailActivity page = Robolectric.buildActivity(GameCategoryDetailActivity.class, open).setup().get();
        for (long end = System.currentTimeMillis() + 10_000; (page.getAdapter().getData().size() < 2 || server.getBodies().size() < 2) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }

        GroupPage first = GroupPage.ADAPTER.decode(server.getBodies().get(0));
        assertEquals("cat-7", first.getGroup_id());
        assertEquals(0L, first.getPage().getOffset());
        assertEquals(2, page.getAdapter().getData().size());
        // The list's load-more asks for the next page from the server's offset; an empty one ends it.
        assertEquals(2L, GroupPage.ADAPTER.decode(server.getBodies().get(1)).getPage().getOffset());
    }
}
