package app.live.room4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import panel.RoomSetupPresenter;

/**
 * How the room setup card follows the chosen mode: a normal room (kind 0) shows its tag and game
 * list with the title above the list and offers the cover option only while enabled and no cover
 * is picked; a chat-kind mode (2) centres the title, hides the list and shows the chat hint unless
 * loading; kind 1 shows no tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RoomStateCollectorTest {

    private RoomSetupPresenter card;
    private View coverOption;
    private RoomStateCollector collector;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.dsn);
        root.addView(container);
        LiveRoomFragment screen = new LiveRoomFragment();
        screen.statusText = new TextView(activity);
        card = new RoomSetupPresenter(root, screen);
        coverOption = ((ConstraintLayout) container.getChildAt(0)).getChildAt(1);
        screen.setPresenter(card);
        collector = new RoomStateCollector(screen);
    }

    private void show(RoomModeOption mode) {
        collector.emit(mode, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
    }

    private static RoomModeOption mode(int kind, String title) {
        RoomModeOption mode = new RoomModeOption(kind, 0, 0);
        mode.setServerTitle(title);
        return mode;
    }

    @Test
    public void aNormalRoomShowsItsGameListUnderTheTitleAndOffersTheCoverOption() {
        RoomModeOption normal = mode(0, "Night games");
        show(normal);

        assertSame(normal, card.getCurrentMode());
        assertEquals("Night games", card.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, card.getTagView().getVisibility());
        assertEquals(View.VISIBLE, card.getGameList().getVisibility());
        assertEquals(View.VISIBLE, card.getGameListLabel().getVisibility());
        assertEquals(View.GONE, card.getChatHint().getVisibility());
        ConstraintLayout.LayoutParams title = (ConstraintLayout.LayoutParams) card.getTitleView().getLayoutParams();
        assertEquals("the title sits above the list", card.getGameList().getId(), title.bottomToTop);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, title.bottomToBottom);
        assertEquals(View.VISIBLE, coverOption.getVisibility());

        card.getCoverUrls().put(0, "file:///cover.png");
        show(normal);
        assertEquals("a picked cover hides the option", View.GONE, coverOption.getVisibility());

        card.getCoverUrls().clear();
        normal.setEnabled(false);
        show(normal);
        assertEquals("a mode that may not open offers no cover", View.GONE, coverOption.getVisibility());
    }

    @Test
    public void aChatModeCentresTheTitleHidesTheListAndShowsTheHintUnlessLoading() {
        show(mode(0, "first"));
        show(mode(2, "Chat"));

        assertEquals(View.VISIBLE, card.getTagView().getVisibility());
        assertEquals(View.GONE, card.getGameList().getVisibility());
        assertEquals(View.GONE, card.getGameListLabel().getVisibility());
        assertEquals(View.VISIBLE, card.getChatHint().getVisibility());
        ConstraintLayout.LayoutParams title = (ConstraintLayout.LayoutParams) card.getTitleView().getLayoutParams();
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, title.bottomToBottom);
        assertEquals("the earlier anchor above the list is cleared", ConstraintLayout.LayoutParams.UNSET, title.bottomToTop);
        assertEquals(View.GONE, coverOption.getVisibility());

        card.setLoading(true);
        show(mode(2, "Chat"));
        assertEquals(View.GONE, card.getChatHint().getVisibility());

        show(mode(1, "Empty"));
        assertEquals("kind 1 shows no tag", View.GONE, card.getTagView().getVisibility());
    }
}
