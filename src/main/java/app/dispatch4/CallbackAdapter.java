/*
 * Routes swipe-refresh, tab-setup and result callbacks to the screen object held in `target`,
 * choosing the branch by the interface method called and, for refresh and results, by `kind`. A
 * refresh either stops each effect animation and reloads games, or resets a nearby list to page 0
 * and reloads it. Tab setup names each rank tab from its fragment's title list and adds a
 * long-press handler. A result either turns a picked-file activity result into an upload or an
 * answered web callback, or enables the microphone when the boolean result is true and otherwise
 * shows a toast.
 */
package app.dispatch4;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Iterator;

import live.audit.LiveRoomActions;
import kotlin.jvm.functions.Function1;
import app.effects.EffectAdapter;
import app.ixbenia.IxbeNiaFragment2;
import app.viewmodel2.JsBridgeHandler;
import app.live.invite.LiveMicPanel;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.dispatch3.ErrorLog;
import app.chat.message.ContextHolder;
import app.nearby.NearbyFragment;
import app.live.room5.RankTabsFragment;
import app.rank.TooltipCompatHandler2;
import app.result.ResultHandler;
import StringDecoder.StringDecoder;

/**
 * One adapter for several callback interfaces (the roles and the picture-selector result nothing builds are in
 * CallbackAdapterInternals). The interface method called and, for onRefresh and
 * onResult, `kind` decide what `target` is cast to. The creator must pair kind and target to
 * match, or the cast throws ClassCastException.
 */
public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, ResultHandler, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Picks the branch in onRefresh and onResult; onConfigureTab never reads it.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        int i = this.kind;
        Object obj = this.target;
        // Only kind 1 reaches the games branch; every other kind, including 3 and 5, treats target
        // as a NearbyFragment.
        switch (i) {
            case 1: {
                IxbeNiaFragment2 ixbeNiaFragment2 = (IxbeNiaFragment2) obj;
                // getGameAdapter must return an EffectAdapter, whose effectViews list is walked in
                // place.
                Iterator it = ((EffectAdapter) ixbeNiaFragment2.getGameAdapter()).effectViews.iterator();
                // The first failing view ends the loop.
                while (it.hasNext()) {
                    try {
                        ((AnimEffectView) it.next()).stopAnimation();
                        continue;
                    } catch (Exception e) {
                        Logger logger = Logger.ErrorLogger;
                        String tag = StringDecoder.decode("xhs-log");
                        // The exception is logged at error level, and the views after the failing
                        // one are not stopped.
                        ErrorLog.logError("dic t srrFoo-hrerrquaEcey", new StringBuilder(), e, logger, tag);
                    }
                    break;
                }
                // Runs after the loop whether or not a stop failed, because the catch only logs
                // and breaks.
                ixbeNiaFragment2.loadGames();
                return;
            }
            default: {
                NearbyFragment nearbyFragment = (NearbyFragment) obj;
                // The page index is reset before loadPage, so the load sees index 0.
                nearbyFragment.setPage(0);
                nearbyFragment.loadPage(false);
                return;
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // This cast ignores kind, so any adapter used as a TabConfigurationStrategy must hold a
        // RankTabsFragment.
        RankTabsFragment rankTabsFragment = (RankTabsFragment) this.target;
        // A new handler is made for each tab, so each tab view gets its own long-click listener.
        TooltipCompatHandler2 tooltipCompatHandler2 = new TooltipCompatHandler2();
        TabLayout.TabView tabView = tab.view;
        tabView.setOnLongClickListener(tooltipCompatHandler2);
        // Position i indexes tabTitles directly, so the title list needs an entry for each tab the
        // mediator creates.
        tab.setText(rankTabsFragment.tabTitles.get(i));
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        int isVideo = 0;
        Object obj2 = this.target;
        // Kinds other than 3 and 5 return without doing anything.
        switch (i) {
            case 3: {
                JsBridgeHandler jsBridgeHandler = (JsBridgeHandler) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    ArrayList arrayList2 = new ArrayList();
                    // A multi-select result arrives as ClipData and wins over getData, which
                    // carries a single pick; for example three picked files give three URIs, and
                    // only the first is uploaded below.
                    ClipData clipData = data != null ? data.getClipData() : null;
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        for (int i4 = 0; i4 < itemCount; i4++) {
                            arrayList2.add(clipData.getItemAt(i4).getUri());
                        }
                    } else if (data != null) {
                        Uri data2 = data.getData();
                        if (data2 != null) {
                            arrayList2.add(data2);
                        }
                    }
                    Logger.logDebug(StringDecoder.decode("JCsliclegaarBbdk"), StringDecoder.decode("ulp asuiFeiolrd=") + arrayList2.size());
                    // Success with no URI: the pending web callback is invoked with a decoded
                    // string and then set to null, so it is answered at most once.
                    if (arrayList2.isEmpty()) {
                        Function1 function1 = jsBridgeHandler.pendingCallback;
                        if (function1 != null) {
                            function1.invoke(StringDecoder.decode(""));
                        }
                        jsBridgeHandler.pendingCallback = null;
                    } else {
                        Uri uri = (Uri) arrayList2.get(0);
                        Logger.logDebug(StringDecoder.decode("JCsliclegaarBbdk"), StringDecoder.decode("ufol Pddrlpua=") + uri);
                        // When getAppJoint returns null the upload is skipped, and on this path
                        // pendingCallback is left set.
                        LiveRoomActions actions = jsBridgeHandler.getAppJoint();
                        if (actions != null) {
                            androidx.fragment.app.FragmentActivity fragmentActivity = jsBridgeHandler.getActivity();
                            actions.onFilePicked(fragmentActivity, uri, fragmentActivity, jsBridgeHandler.uploadStatus);
                        }
                    }
                } else if (activityResult.getResultCode() == 0 || activityResult.getData() == null) {
                    Function1 function12 = jsBridgeHandler.pendingCallback;
                    if (function12 != null) {
                        function12.invoke(StringDecoder.decode(""));
                    }
                    jsBridgeHandler.pendingCallback = null;
                }
                return;
            }
            case 5: {
                LiveMicPanel liveMicPanel = (LiveMicPanel) obj2;
                // Unboxing throws NullPointerException if the result is null.
                if (((Boolean) obj).booleanValue()) {
                    liveMicPanel.setMicEnabled(true);
                } else {
                    Context context = liveMicPanel.getContext();
                    // On false only the toast is shown and setMicEnabled is not called.
                    ToastHelper.show(context.getString(R.string.jef));
                }
                return;
            }
        }
    }
}
