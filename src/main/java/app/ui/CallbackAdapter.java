/*
 * One listener object serves three hosts, and each callback casts target to the one host it
 * expects. onItemClick opens a media preview from a ProfileFragment, or its edit dialog for the
 * footer item. onLoadMoreRequested reloads users in a SearchFragment. onItemChildClick places a
 * call from a PhotoWallFragment and logs an analytics event. Each callback reads its host's state
 * when it runs, so the host must be fully set up before the adapter fires.
 */
package app.ui;

import app.adapter.ContentAdapterBase;
import app.analytics4.EventBuilder;
import app.call.preview.MediaPreviewActivity;
import app.call.preview.SearchFragment;
import app.call4.CallFlowKt;
import app.config14.AppConstants;
import StringDecoder.StringDecoder;
import app.me.ProfileFragment;
import app.photowall.PhotoWallFragment;
import app.upload4.UserListViewModel3;
import log.api.Analytics;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.util.ArrayList;

public final class CallbackAdapter implements ContentAdapterBase.OnLoadMoreListener,
        ContentAdapterBase.OnItemChildClickListener, ContentAdapterBase.OnItemClickListener {

    public final int kind;
    /**
     * The host that each callback casts to its own fragment type, so only the matching callback
     * can be used for a given host.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(ContentAdapterBase adapter, View view, int position) {
        ProfileFragment fragment = (ProfileFragment) this.target;
        int defaultFlag = ProfileFragment.initValue;
        Object item = adapter.getItem(position);
        if (item instanceof ContentData) {
            // The footer entry opens the edit dialog instead of a preview.
            if (((ContentData) item).isFooter()) {
                fragment.showEditDialog();
            } else {
                // The preview gets every item in the adapter, not only the tapped one, so the
                // viewer can page through the whole list starting at the tapped item.
                ArrayList list = new ArrayList<>();
                for (ContentData data : fragment.getContentAdapter().getItems()) {
                    list.add(data.toPreviewMediaData());
                }
                // With fewer than 8 items the first preview entry is dropped and position shifts
                // down by one, so the index still points at the tapped item: for example, with 5
                // items and a tap at position 3 the list holds 4 entries and the preview starts at
                // index 2.
                if (list.size() < 8) {
                    list.remove(0);
                    position--;
                }
                View rootView = fragment.getRootView();
                if (rootView == null) {
                    rootView = null;
                }
                // The preview needs a Context, so nothing opens while the fragment has no root
                // view or context.
                if (rootView != null) {
                    Context context = rootView.getContext();
                    if (context != null) {
                        int defaultFlags = MediaPreviewActivity.DEFAULT_FLAGS;
                        MediaPreviewActivity.PreviewLauncher.start(context, position, list, false, null, null, false,
                                null);
                    }
                }
            }
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        SearchFragment fragment = (SearchFragment) this.target;
        UserListViewModel3 viewModel = fragment.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        // Passing the fragment's last query keeps the loaded users tied to the current search
        // term.
        viewModel.loadUsers(fragment.lastQuery, false);
    }

    @Override
    public final void onItemChildClick(ContentAdapterBase adapter, View view, int position) {
        PhotoWallFragment fragment = (PhotoWallFragment) this.target;
        int defaultPage = PhotoWallFragment.DEFAULT_PAGE;
        UserInfo item = (UserInfo) fragment.getAdapter().getItem(position);
        // Only taps on the child view R.id.o6i start a call, and only for a non-null user.
        if (item != null && view.getId() == R.id.o6i) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                EventScene scene = EventScene.PhotoWallVideo;
                // BASE_URL is a shared static, so the value written here depends on the user's
                // live status and stays in effect for placeCall and for any later code.
                if (item.isLivingStatus()) {
                    String previous = AppConstants.BASE_URL;
                    AppConstants.BASE_URL = StringDecoder.decode("PlhtaWolo");
                } else {
                    String previous = AppConstants.BASE_URL;
                    AppConstants.BASE_URL = StringDecoder.decode("");
                }
                // The host activity must be an app.ui14.BaseActivity, or this cast throws.
                CallFlowKt.placeCall((app.ui14.BaseActivity) activity, item.getUid(), null, scene, null, null, 0L, null,
                        item.getCanExperienceCall(), null, null, 0, null, null, 65000);
                EventBuilder event = new EventBuilder(StringDecoder.decode("pl_tik_cvooaoilhwed_cl"));
                event.putParam(StringDecoder.decode("tiudrtea_g"), item.getUid());
                String key = StringDecoder.decode("hainme_staa");
                // Flags positions 1 and 4 within each group of six items.
                int column = (position + 1) % 6;
                // column is 1 for positions 0, 6, 12 and 4 for positions 3, 9, 15: for example,
                // position 3 gives (3 + 1) % 6 = 4, which is logged as "true", and position 5
                // gives 0, which is logged as "false".
                event.putParam(key, String.valueOf(column == 1 || column == 4));
                Analytics.Tracker.log(event, false, 3);
            }
        }
    }
}
