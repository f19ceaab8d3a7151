/*
 * Loads one page of the follow list from FeedService, using the view model's paging, and publishes
 * the rows to refreshState. On success, each followed user becomes a type-0 FollowItemInfo. A
 * refresh rebuilds the whole list, adding a type-4 row when it is empty and, when recommendations
 * exist, a type-1 row followed by type-2 rows. A non-refresh load keeps only the type-0 rows
 * already shown and appends the new page. The paging position and hasMore are updated from the
 * page. A NetException failure publishes a failed RefreshInfo, and other failures publish nothing.
 */
package app.follow.list;

import StringDecoder.StringDecoder;

import androidx.lifecycle.aeF_2;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;

import app.core4.Logger;

import app.country2.AnimEndCallback;

import app.dispatch2.AppUtils;

import app.follow.FollowPage;
import app.follow.FollowPageItem;
import app.follow.LiveIdMessage;

import app.locator.feed.FeedService;
import app.locator.feed.FeedServiceHolder;

import com.prirerex.lib.scommon.Page;
import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfoKt;
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.text.LogChain;

public final class FollowListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FollowListViewModel viewModel;
    /**
     * True for a full reload, false for appending the next page.
     */
    public final boolean refresh;

    public FollowListLoader(FollowListViewModel viewModel, boolean z, Continuation<? super FollowListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.refresh = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per start that carries the view model and the refresh flag.
        return (Continuation<Unit>) (Continuation) new FollowListLoader(this.viewModel, this.refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FollowListLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        FollowListViewModel viewModel = this.viewModel;
        Object result;
        if (i != 0) {
            if (i != 1) {
                // Reached only if resumed with a label other than 0 or 1.
                String message = StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure(obj);
            result = obj;
        } else {
            ResultKt.throwOnFailure(obj);
            FeedService feedService = (FeedService) FeedServiceHolder.serviceLazy.getValue();
            // The shared paging object decides which page is requested; its position is updated
            // after a successful load.
            TimeRange paging = viewModel.paging;
            this.label = 1;
            result = feedService.fetchFollowPage(paging, this);
            // If suspended, control returns here later at label 1 with the fetch result in obj.
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        Result2 result2 = (Result2) result;
        boolean z = this.refresh;
        if (result2 instanceof Success) {
            FollowPage followPage = (FollowPage) ((Success) result2).value;
            Logger.ErrorLogger.d(StringDecoder.decode("FrowwoMililllGVedsoe"),
                    StringDecoder.decode("loa=wetleigrsglFapilPso G") + followPage.getPage() + StringDecoder.decode(" zs i=sietl") + followPage.getList().size()
                    + StringDecoder.decode(" teiic=erLs ozs") + followPage.getRecoList().size());
            ArrayList<FollowItemInfo> listData;
            if (z) {
                Iterable<FollowPageItem> items = (Iterable) followPage.getList();
                // Uses the item count as initial capacity when it is a Collection, otherwise 10.
                int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
                ArrayList<FollowItemInfo> arrayList = new ArrayList<>(size);
                for (FollowPageItem followPageItem : items) {
                    AnimEndCallback userInfo2 = followPageItem.getUserInfo();
                    UserInfo userInfo;
                    if (userInfo2 != null) {
                        LiveIdMessage liveInfo = followPageItem.getLiveInfo();
                        // The live id is attached when live info exists. An item without user info
                        // still yields a row, with a null user.
                        userInfo = UserInfoKt.toLocalModel(userInfo2, liveInfo != null ? liveInfo.getLiveId() : null);
                    } else {
                        userInfo = null;
                    }
                    arrayList.add(new FollowItemInfo(0, userInfo));
                }
                listData = new ArrayList<>(arrayList);
                // Example: an empty follow page with no recommendations publishes just one type-4
                // row.
                if (listData.isEmpty()) {
                    listData.add(new FollowItemInfo(4, null));
                }
                Collection<FollowPageItem> recoList = (Collection) followPage.getRecoList();
                // Example: 2 followed users and 3 recommendations give rows of types 0, 0, 1, 2,
                // 2, 2.
                if (recoList != null && !recoList.isEmpty()) {
                    listData.add(new FollowItemInfo(1, null));
                    Iterable<FollowPageItem> recoItems = (Iterable) followPage.getRecoList();
                    int recoSize = kotlin.collections.CollectionsKt.collectionSizeOrDefault(recoItems, 10);
                    ArrayList<FollowItemInfo> arrayList4 = new ArrayList<>(recoSize);
                    for (FollowPageItem followPageItem2 : recoItems) {
                        AnimEndCallback userInfo2 = followPageItem2.getUserInfo();
                        UserInfo userInfo;
                        if (userInfo2 != null) {
                            LiveIdMessage liveInfo = followPageItem2.getLiveInfo();
                            userInfo = UserInfoKt.toLocalModel(userInfo2, liveInfo != null ? liveInfo.getLiveId() : null);
                        } else {
                            userInfo = null;
                        }
                        arrayList4.add(new FollowItemInfo(2, userInfo));
                    }
                    listData.addAll(arrayList4);
                }
            } else {
                listData = new ArrayList<>();
                RefreshInfo<FollowItemInfo> refreshInfo = viewModel.refreshState.getValue();
                List<FollowItemInfo> list;
                ArrayList<FollowItemInfo> arrayList7;
                // Example: a current list of types 0, 0, 1, 2 plus a page of 2 users gives four
                // type-0 rows. The header, recommendation and placeholder rows are dropped when
                // appending.
                if (refreshInfo != null && (list = refreshInfo.getList()) != null) {
                    arrayList7 = new ArrayList<>();
                    for (FollowItemInfo next : list) {
                        if (next.getType() == 0) {
                            arrayList7.add(next);
                        }
                    }
                } else {
                    arrayList7 = null;
                }
                if (arrayList7 != null && !arrayList7.isEmpty()) {
                    listData.addAll(arrayList7);
                }
                Iterable<FollowPageItem> items = (Iterable) followPage.getList();
                int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
                ArrayList<FollowItemInfo> arrayList8 = new ArrayList<>(size);
                for (FollowPageItem followPageItem3 : items) {
                    AnimEndCallback userInfo3 = followPageItem3.getUserInfo();
                    UserInfo userInfo;
                    if (userInfo3 != null) {
                        LiveIdMessage liveInfo = followPageItem3.getLiveInfo();
                        userInfo = UserInfoKt.toLocalModel(userInfo3, liveInfo != null ? liveInfo.getLiveId() : null);
                    } else {
                        userInfo = null;
                    }
                    arrayList8.add(new FollowItemInfo(0, userInfo));
                }
                listData.addAll(new ArrayList<>(arrayList8));
            }
            TimeRange paging = viewModel.paging;
            Page page = followPage.getPage();
            // Example: a page offset of 40 sets the position to 40, and a missing page sets it to
            // 0.
            paging.setPosition(page != null ? page.getOffset() : 0L);
            Page page2 = followPage.getPage();
            boolean hasMore;
            // A missing page counts as having no more items.
            if (page2 != null && page2.getHas_more()) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            viewModel.hasMore = hasMore;
            // Success publishes the combined list, hasMore and the refresh flag, with true in the
            // fourth position.
            RefreshInfo<FollowItemInfo> refreshInfo2 = new RefreshInfo<>(listData, hasMore, z, true, null, 16, null);
            viewModel.refreshState.tc(refreshInfo2);
        }
        boolean z2 = this.refresh;
        // Evaluated independently of the success branch. A Result2 that is neither Success nor
        // Failure publishes nothing.
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // Only network exceptions update the state; any other failure leaves the current list
            // untouched.
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("FrowwoMililllGVedsoe");
                LogChain.appendAndLog("error: ", new StringBuilder(), netException, logger, tag);
                aeF_2 refreshState = viewModel.refreshState;
                // When refreshing, show the empty placeholder item
                ArrayList list = z2 ? AppUtils.newArrayList(new FollowItemInfo[]{new FollowItemInfo(4, null)}) : null;
                // Publishes hasMore as false with false in the fourth position. Note that
                // viewModel.hasMore itself is not changed here.
                refreshState.tc(new RefreshInfo<>(list, false, z2, false, null, 18, null));
            }
        }
        return Unit.INSTANCE;
    }
}
