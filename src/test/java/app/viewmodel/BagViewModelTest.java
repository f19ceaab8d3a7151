/*
 * Drives the bag screen's state through its two handlers, SelectFirstItemHandler on a loaded list
 * and WearingStateUpdater on a change, and checks the LiveData fields each one sets on the shared
 * BagViewModel.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bag screen's state: the first loaded item is selected, and only the selected one is worn. */
@RunWith(RobolectricTestRunner.class)
public class BagViewModelTest {

    /**
     * Items differ only by id; the other constructor arguments are null or zero.
     */
    private static BagPropertyItem item(String id) {
        return new BagPropertyItem(id, null, 0, null, null);
    }

    @Test
    public void loadSelectsFirstItemAndEmptyLoadSignalsNoItems() {
        BagViewModel state = new BagViewModel();
        // Before any load nothing is selected, which the index -1 shows.
        assertEquals(-1, state.selectedIndex);
        List<BagPropertyItem> items = Arrays.asList(item("a"), item("b"));

        new SelectFirstItemHandler(state).invoke(items);
        assertTrue(items.get(0).isSelect());
        assertFalse(items.get(1).isSelect());
        assertSame(items.get(0), state.selectedItem.getValue());
        assertEquals(0, state.selectedIndex);
        assertSame(items, state.bagItems.getValue());
        // False here means the loaded list was not empty.
        assertFalse(state.selectedProperty.getValue());

        // An empty load only raises selectedProperty, and the earlier list stays in bagItems.
        new SelectFirstItemHandler(state).invoke(Collections.<BagPropertyItem>emptyList());
        assertTrue(state.selectedProperty.getValue());
        assertSame(items, state.bagItems.getValue());
    }

    @Test
    public void onlySelectedItemIsMarkedWearing() {
        BagViewModel state = new BagViewModel();
        List<BagPropertyItem> items = Arrays.asList(item("a"), item("b"));
        items.get(0).setWearing(1);
        state.bagItems.setValue(items);
        // The first item starts out worn while the second is selected, so the updater has to move
        // the wearing mark.
        state.selectedItem.setValue(items.get(1));

        new WearingStateUpdater(state).invoke(Unit.INSTANCE);
        assertEquals(0, items.get(0).getWearing());
        assertEquals(1, items.get(1).getWearing());
    }
}
