package app.call.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.model.data.ServerError;
import app.upload4.UserListViewModel3;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search rules: the keyword is trimmed and a blank one ignored, a blocked user's rows leave the
 * results, and the result pages stop after a failed request until a new search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SearchRulesTest {

    private static SearchFragment screen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFragment.class);
        SearchFragment screen = Robolectric.buildActivity(SearchFragment.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static UserInfo user(String uid) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        return user;
    }

    @Test
    public void keywordIsTrimmedAndABlankOneIgnored() {
        SearchFragment screen = screen();
        screen.searchInput.setText("   ");
        screen.performSearch();
        assertEquals("", screen.lastQuery);
        assertTrue("no request for a blank keyword", screen.viewModel.getHasMore().getValue());

        screen.getAdapter().addData(user("1"));
        screen.searchInput.setText("  amy ");
        screen.performSearch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("amy", screen.lastQuery);
        assertTrue("a new search clears the previous rows", screen.getAdapter().data.isEmpty());
    }

    @Test
    public void blockedUsersRowsLeaveTheResults() {
        SearchFragment screen = screen();
        List<UserInfo> rows = new ArrayList<>();
        rows.add(user("7"));
        rows.add(user("8"));
        rows.add(user("7"));
        screen.getAdapter().addData(rows);

        screen.onProfileEvent(new ServerError(12288, "8"));
        assertEquals(3, screen.getAdapter().data.size());
        screen.onProfileEvent(new ServerError(12290, "7"));
        assertEquals(1, screen.getAdapter().data.size());
        assertEquals("8", ((UserInfo) screen.getAdapter().data.get(0)).getUid());
    }

    @Test
    public void pagesStopAfterAFailedRequestUntilANewSearch() {
        UserListViewModel3 model = new UserListViewModel3();
        model.setPage(3);
        model.loadUsers("amy", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The request cannot be sent (the client's charset name is hidden): no results, no more pages.
        assertNull(model.liveData.getValue());
        assertFalse(model.getHasMore().getValue());
        assertFalse(model.getLoading());
        assertEquals(1, model.getPage());

        // Scrolling for more asks nothing and keeps the page.
        model.setPage(4);
        model.loadUsers("amy", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, model.getPage());

        // A call while a request is in flight is dropped, a new search included.
        model.setLoading(true);
        model.loadUsers("bob", true);
        assertEquals(4, model.getPage());
    }
}
