/*
 * One object fills three roles, and each role casts target to a different type. As a
 * SynchronizationGuard critical section it loads client metrics from a ClientHealthMetricsStore.
 * As an item listener on a SearchFragment, it launches a Query-type task for a tapped user. As a
 * child listener on a PrinoLiaFragment, it shows an account dialog for a reward user. Each method
 * works only when target has the type that method expects.
 */
package app.ui;

import account.AccountService;
import app.adapter.ContentAdapterBase;
import app.call.preview.SearchFragment;
import app.calltask.ListType;
import app.live.model2.RewardUser;
import app.live.room5.PrinoLiaFragment;
import app.serialize.AppHelper;
import app.service.ServiceLocator;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


public final class MediaCallbackAdapter implements ContentAdapterBase.OnItemClickListener,
        ContentAdapterBase.OnItemChildClickListener, SynchronizationGuard.CriticalSection {

    public final Object target;

    public MediaCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object execute() {
        // The metrics load runs inside the guard's critical section, and its result is returned to
        // the guard.
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
        SearchFragment fragment = (SearchFragment) this.target;
        int defaultIndex = SearchFragment.DEFAULT_INDEX;
        // position indexes the adapter's item list directly, so it must lie within that list.
        Object item = adapter.getItems().get(position);
        // Items that are not UserInfo, such as other row types, are ignored.
        if (item instanceof UserInfo) {
            AppHelper.launchTask(fragment, ((UserInfo) item).getUid(), ListType.Query, null, null, null, 56);
        }
    }

    @Override
    public final void onItemChildClick(ContentAdapterBase adapter, View view, int position) {
        Fragment fragment = (PrinoLiaFragment) this.target;
        int defaultStatus = PrinoLiaFragment.DEFAULT_STATUS;
        String uid = ((RewardUser) adapter.getItems().get(position)).getUid();
        // Reward users without a uid open no dialog.
        if (uid != null) {
            AccountService.Defaults.showDialogWithDefaults((AccountService) ServiceLocator.get(AccountService.class),
                    fragment.requireActivity(), uid, false, 12);
        }
    }
}
