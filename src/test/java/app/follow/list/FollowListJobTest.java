package app.follow.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.api2.ApiResponse;
import app.country2.AnimEndCallback;
import app.follow.FollowPage;
import app.follow.FollowPageItem;
import app.follow.PageMessage;
import app.service.ServiceLocator;

import com.prirerex.lib.scommon.Page;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import transport.api.AnsweringTransport;
import transport.api.Transport;

/**
 * The follow list: a page load asks the feed service the application hands out
 * (app.locator.feed.ServiceFactory) for the page at the list's offset, over the follow-page RPC,
 * and shows the followed users, then the recommended ones. The test's transport answers as the
 * server does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FollowListJobTest {

    @After
    public void tearDown() {
        ServiceLocator.unregister(Transport.class);
        ShadowMMKV.reset();
    }

    @Test
    public void firstPageShowsFollowedThenRecommendedUsersAndTheNextLoadGoesOnFromTheServersOffset() throws Exception {
        FollowPage page = new FollowPage(Arrays.asList(item(11), item(12)), Arrays.asList(item(13)),
                new Page(20L, 20L, true, ByteString.EMPTY), ByteString.EMPTY);
        AnsweringTransport server = answering(200, FollowPage.ADAPTER.encode(page));
        FollowListViewModel list = new FollowListViewModel();

        load(list, true);

        List<FollowItemInfo> shown = list.refreshState.getValue().getList();
        assertEquals(4, shown.size());
        int[] types = {0, 0, 1, 2};
        String[] uids = {"11", "12", null, "13"};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], shown.get(i).getType());
            assertEquals(uids[i], shown.get(i).getUserInfo() == null ? null : shown.get(i).getUserInfo().getUid());
        }
        assertEquals(0L, PageMessage.ADAPTER.decode(server.getBodies().get(0)).getPage().getOffset());

        load(list, false);
        assertEquals(20L, PageMessage.ADAPTER.decode(server.getBodies().get(1)).getPage().getOffset());
    }

    @Test
    public void failedLoadShowsTheEmptyPlaceholderAndStopsPaging() throws Exception {
        answering(500, null);
        FollowListViewModel list = new FollowListViewModel();

        load(list, true);

        RefreshInfo<FollowItemInfo> state = list.refreshState.getValue();
        assertEquals(1, state.getList().size());
        assertEquals(4, state.getList().get(0).getType());
        assertNull(state.getList().get(0).getUserInfo());
        assertFalse(state.isSuccess());
        assertFalse(state.getHasMore());
    }

    private static AnsweringTransport answering(int status, byte[] body) {
        AnsweringTransport server = new AnsweringTransport(() -> new ApiResponse(status, null, 0L, null, null, body, null, null, 0L, 0L, 0));
        ServiceLocator.register(Transport.class, server.getTransport());
        return server;
    }

    /** Runs the list's page load as its screen does, and waits for it. */
    private static void load(FollowListViewModel list, boolean refresh) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FollowListLoadsKt.loadFollowPage(list, refresh, done));
    }

    /** A user entry of the page: just the user id (field 1). */
    private static FollowPageItem item(int uid) throws java.io.IOException {
        return new FollowPageItem(AnimEndCallback.ADAPTER.decode(new byte[] {0x08, (byte) uid}), null, ByteString.EMPTY);
    }
}
