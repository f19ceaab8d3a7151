/*
 * One object serves as the listener for a date picker, a language tag list, a pull-to-refresh
 * fragment, two content lists and a paged party wall, and each callback casts target to the type
 * it expects. Only the content item click consults kind, so for the other callbacks the target
 * alone decides the behaviour. Passing the wrong type fails with ClassCastException when the
 * callback fires.
 */
package app.ui11;

import account.AccountService;
import app.adapter.ContentAdapterBase;
import app.account.settings.LanguageActivity;
import app.contacts.list.TagSelectAdapter;
import adapter.PartyTabAdapter;
import app.dispatch2.AppUtils;
import app.key2.ItemListAdapter;
import app.live.model2.UserDetail;
import app.live.room5.FansRankFragment;
import app.live4.PartyWallFragment;
import cache.PartyCacheStore;
import StringDecoder.StringDecoder;
import app.service.ServiceLocator;
import tracking.EventTracker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.internal.dialog.ImagePickerDialog;
import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;

public final class MultiCallbackAdapter implements ItemListAdapter.OnItemClickListener2, ContentAdapterBase.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ContentAdapterBase.UserItemClickListener, ContentAdapterBase.ItemClickListener, NumberPicker.OnValueChangedListener {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onValueChanged() {
        DateTimePicker this$0 = (DateTimePicker) this.target;
        // The year is stored first, so the day and month range updates and the change notification
        // all run after the new year is in place.
        this$0.year = this$0.yearPicker.getValue();
        this$0.updateDayRange();
        this$0.updateMonthAndDayRanges();
        this$0.notifyDateChanged();
    }

    @Override
    public final void onItemClick(int i) {
        LanguageActivity this$0 = (LanguageActivity) this.target;
        TagSelectAdapter tagSelectAdapter = this$0.languageAdapter;
        if (tagSelectAdapter == null) {
            tagSelectAdapter = null;
        }
        // Removes entry i from the selected tags, redraws the list and then rechecks whether
        // confirm should be enabled.
        tagSelectAdapter.selectedTags.remove(i);
        tagSelectAdapter.notifyDataSetChanged();
        this$0.updateConfirmState();
    }

    @Override
    public final void onRefresh() {
        IxbeNiaFragment this$0 = (IxbeNiaFragment) this.target;
        IxbeNiaFragment.Companion companion = IxbeNiaFragment.Companion;
        // Reports the refresh event before showing the spinner and reloading.
        EventTracker.reportEvent(StringDecoder.decode("fsehr"), null, null, null, null, null, null, null, null, null, null, null, null, 32766);
        this$0.setRefreshState(true);
        this$0.reloadData();
    }

    @Override
    public final void onContentItemClick(ContentAdapterBase contentAdapterBase, View view, int i) {
        switch (this.kind) {
            // Kind 3: in the image picker, only a tap on the footer item opens the picker; other
            // items and items that are not ContentData are ignored.
            case 3:
                ImagePickerDialog this$0 = (ImagePickerDialog) this.target;
                int moreAccountConfig = ImagePickerDialog.DEFAULT_INDEX;
                Object obj = contentAdapterBase.getItem(i);
                if (obj instanceof ContentData) {
                    ContentData contentData = (ContentData) obj;
                    if (contentData.isFooter()) {
                        this$0.openPicker();
                    }
                }
                return;
            default:
                // Any other kind: in the fan ranking list, the keyboard is hidden and the tapped
                // user's account dialog is shown, which is skipped when the user has no uid.
                FansRankFragment this$02 = (FansRankFragment) this.target;
                int moreAccountConfig2 = FansRankFragment.MODE_DEFAULT;
                FragmentActivity hostActivity = this$02.requireActivity();
                if (hostActivity == null) {
                    hostActivity = null;
                }
                AppUtils.hideSoftInput(hostActivity);
                String uid = ((UserDetail) contentAdapterBase.data.get(i)).getUid();
                if (uid != null) {
                    AccountService.Defaults.showDialogWithDefaults((AccountService) ServiceLocator.get(AccountService.class), this$02.requireActivity(), uid, false, 12);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        PartyWallFragment this$0 = (PartyWallFragment) this.target;
        PartyTabAdapter tabAdapter = this$0.tabAdapter;
        LiveThemeSubTab tab = tabAdapter != null ? tabAdapter.selectedTab() : null;
        if (tab != null) {
            PartyCacheStore cache = this$0.cacheStore;
            PartyCacheStore.Page l = (PartyCacheStore.Page) cache.getPages().get(PartyCacheStore.keyOf(tab));
            // Loads more when this tab has no cached page yet or its last page reported more; with
            // cached page 3 the next request is page 4, and with no cached page it asks for page
            // 2.
            if (l == null || l.getHasMore()) {
                PartyCacheStore.Page l2 = (PartyCacheStore.Page) cache.getPages().get(PartyCacheStore.keyOf(tab));
                this$0.loadPartyList((l2 != null ? l2.getPage() : 1) + 1, this$0.followRoomMode, true, tab, this$0.pageNo, this$0.searchKeyword, this$0.sortKey);
                return;
            }
        }
        // Reached when no tab is selected or the cache says there are no more pages, ending
        // load-more on the adapter.
        this$0.getAdapter().loadMoreEnd(true);
    }
}
