package app.ui14;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChatMessage;
import app.list.adapters.ItemAdapter;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How the base list adapter reports a new list: the message list (the one adapter with stable
 * ids) is diffed into single removals and inserts, other lists redraw whole, except that going
 * to no list removes every old row; the adapter keeps its own copy of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ItemListAdapterTest {

    private static final class Message implements ChatMessage {
        final String id;

        Message(String id) {
            this.id = id;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Message && ((Message) other).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /** A list with no diffing, as the follow list is. */
    private static final class PlainList extends ItemListAdapter<String> {
        PlainList() {
            super(null);
        }

        @Override
        public int getLayoutId(int viewType) {
            return 0;
        }

        @Override
        public void bindView(View cellView, int viewType, Object dataCell) { }
    }

    private static List<String> recorded(RecyclerView.Adapter<?> adapter) {
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("all");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("+" + start + "x" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("-" + start + "x" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                events.add("~" + start + "x" + count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                events.add(">" + from + "to" + to);
            }
        });
        return events;
    }

    @Test
    public void messageListIsDiffedIntoRemovalsAndInserts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ItemAdapter adapter = new ItemAdapter(activity);
        adapter.setItems(Arrays.asList(new Message("a"), new Message("b"), new Message("c")));
        List<String> events = recorded(adapter);

        adapter.setItems(Arrays.asList(new Message("a"), new Message("c"), new Message("d")));
        assertEquals("d inserted after c, then b removed", Arrays.asList("+3x1", "-1x1"), events);
        assertEquals(3, adapter.getItemCount());

        events.clear();
        adapter.setItems(Arrays.asList(new Message("a"), new Message("c"), new Message("d")));
        assertEquals("an equal list reports nothing", Arrays.asList(), events);
    }

    @Test
    public void otherListsRedrawWholeAndNoListRemovesEveryRow() {
        PlainList adapter = new PlainList();
        List<String> events = recorded(adapter);
        adapter.setItems(null);
        assertEquals("no list to no list", Arrays.asList(), events);

        List<String> callers = new ArrayList<>(Arrays.asList("x", "y", "z"));
        adapter.setItems(callers);
        callers.add("w");
        assertEquals("the adapter holds its own copy", 3, adapter.getItemCount());
        adapter.setItems(Arrays.asList("x"));
        adapter.setItems(null);
        assertEquals(Arrays.asList("all", "all", "-0x1"), events);
        assertEquals(0, adapter.getItemCount());
    }
}
