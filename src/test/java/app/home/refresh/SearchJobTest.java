package app.home.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Search users: the search screen the photo wall opens takes the typed name on the keyboard's search
 * action and asks the user service for it. The service's client needs a charset whose name the code
 * keeps hidden, so the search fails there, as it does without a network: the screen shows its empty
 * state and the view model reports the trimmed query as failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SearchJobTest {

    @Test
    public void typedNameIsSearchedAndAFailedSearchShowsTheEmptyState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFragment.class);
        SearchFragment screen = Robolectric.buildActivity(SearchFragment.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // A blank query is not searched.
        screen.searchInput.setText("   ");
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getViewModel().messageLive.getValue());

        screen.searchInput.setText("  bob ");
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bob", screen.getViewModel().messageLive.getValue());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.resultsList.getVisibility());
    }
}
