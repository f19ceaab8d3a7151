package app.ui.decor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The gaps the spacing decoration reserves around list and grid items (the level list and the
 * PK rank panel lay their rows out with it): the first and last items follow includeFirst and
 * includeLast, the orientation picks the sides, and a grid leaves the last column and the last
 * row without a gap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ItemSpacingDecorationTest {

    private static RecyclerView laidOut(RecyclerView.LayoutManager manager, int count) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(count, list.getChildCount());
        return list;
    }

    private static Rect offsets(ItemSpacingDecoration decoration, RecyclerView list, int position) {
        Rect rect = new Rect();
        View child = list.getLayoutManager().findViewByPosition(position);
        decoration.getItemOffsets(rect, child, list, new RecyclerView.State());
        return rect;
    }

    @Test
    public void verticalListGapsFollowTheFirstAndLastFlags() {
        RecyclerView list = laidOut(new LinearLayoutManager(RuntimeEnvironment.getApplication()), 3);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        decoration.setSpacing(10);
        assertEquals(new Rect(0, 0, 0, 10), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 0, 0, 10), offsets(decoration, list, 1));
        assertEquals("the last row carries no gap after it", new Rect(0, 0, 0, 0), offsets(decoration, list, 2));

        decoration.setIncludeFirst(true);
        decoration.setIncludeLast(true);
        assertEquals(new Rect(0, 10, 0, 10), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 0, 0, 10), offsets(decoration, list, 1));
        assertEquals(new Rect(0, 0, 0, 10), offsets(decoration, list, 2));
    }

    @Test
    public void horizontalListPutsTheGapsLeftAndRight() {
        RecyclerView list = laidOut(new LinearLayoutManager(RuntimeEnvironment.getApplication(),
                RecyclerView.HORIZONTAL, false), 3);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        decoration.setSpacing(8);
        decoration.setIncludeFirst(true);
        assertEquals(new Rect(8, 0, 8, 0), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 0, 0, 0), offsets(decoration, list, 2));
    }

    @Test
    public void gridLeavesTheLastColumnAndTheLastRowWithoutGaps() {
        RecyclerView list = laidOut(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 7);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        decoration.setSpacing(6);
        assertEquals(new Rect(0, 0, 6, 6), offsets(decoration, list, 0));
        assertEquals("last column", new Rect(0, 0, 0, 6), offsets(decoration, list, 2));
        assertEquals("last column of the second row", new Rect(0, 0, 0, 6), offsets(decoration, list, 5));
        assertEquals("the only item of the last row", new Rect(0, 0, 6, 0), offsets(decoration, list, 6));
    }
}
