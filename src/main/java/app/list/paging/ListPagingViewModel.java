/*
 * Holds the paging state that LoadPageCoroutine reads and updates: the page cursor, whether more
 * pages exist, and the latest RefreshInfo of loaded records, which load-more reads back to append
 * to.
 */
package app.list.paging;

import androidx.lifecycle.ViewModel;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;

import app.callbacks2.ObservableData;
import app.core3.TimeRange;
import app.state5.StateRecord;

public final class ListPagingViewModel extends ViewModel {
    public final TimeRange pageState = new TimeRange(
            0L, 20L, 25);

    public boolean hasMore = true;

    public final ObservableData<RefreshInfo<StateRecord>> refreshResult = new ObservableData<>(null);
}
