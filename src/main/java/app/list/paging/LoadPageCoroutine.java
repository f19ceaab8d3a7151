/*
 * Coroutine body that loads one page of users for a ListPagingViewModel and publishes the result
 * through its refreshResult. On first entry it builds a PhotoWallPageHolder from the view model's
 * pageState and runs the repository's fetchPage flow through TagListCall on the background
 * dispatcher, which may suspend. On resume it reads the Result2. On Success it maps each
 * UserProfile to a StateRecord, replaces or appends to the previous list depending on refresh, and
 * then moves pageState and hasMore from the response's Page. On a Failure carrying a NetException
 * it logs the error and reports with the success flag false.
 */
package app.list.paging;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.core.AppDispatchers;
import StringDecoder.StringDecoder;

import rpc.WireResponse;

import app.dispatch2.AppUtils;
import app.text.LogChain;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;
import app.events9.ServiceLocator;
import app.feed.PhotoWallPageHolder;
import app.feed.PhotoWallPageResponse;
import app.feed.UserProfile;
import app.state5.StateRecord;
import app.core4.Logger;

import Collections2.CollectionUtils;

import com.prirerex.lib.scommon.Page;
import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.api2.CallOptions;

import app.locator.store.TagListCall;
import app.repository.Repository;
import okio.ByteString;

// ----------------------------------------------------
// 协程：加载分页数据
// ----------------------------------------------------
public final class LoadPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the request is made and 1 once withContext has been started. Any
     * other value throws.
     */
    public int label;
    public final ListPagingViewModel item;        // 所属 ViewModel
    public final boolean refresh;                       // 是否刷新

    /**
     * The arity 2 given to SuspendLambda matches the Function2 pair of scope and continuation.
     */
    public LoadPageCoroutine(ListPagingViewModel viewModel, boolean refresh, Continuation<? super LoadPageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = viewModel;
        this.refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Every start gets a fresh instance at label 0 that carries the same view model and
        // refresh flag.
        return (Continuation<Unit>) (Continuation) new LoadPageCoroutine(item, refresh, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the fresh instance from its first step. The CoroutineScope argument is not stored.
        return ((LoadPageCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // 第二步：收到结果
            ResultKt.throwOnFailure(result);
        } else {
            // 第一步：开始执行，发起网络请求
            ResultKt.throwOnFailure(result);

            Repository repository = ServiceLocator.LocatorCompanion.getLocator().getRepository();
            TimeRange pageState = item.pageState;
            // The label is set before the suspending call, so a resume after suspension skips the
            // request and goes straight to reading the result.
            this.label = 1;   // 标记已发起请求
            PhotoWallPageHolder pageRequest = new PhotoWallPageHolder(AppUtils.toPage(pageState), ByteString.EMPTY);
            Flow<WireResponse<PhotoWallPageResponse>> flow = repository.getApi().fetchPage(
                    pageRequest, repository.getRequestTag(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
            // withContext returns COROUTINE_SUSPENDED when it does not finish at once. The Result2
            // then arrives later as the argument of invokeSuspend.
            result = BuildersKt.withContext(AppDispatchers.background, new TagListCall(flow, null), this);
            if (result == suspended) return suspended;
        }

        // 成功时，创建 RefreshInfo 更新 UI
        Result2 networkResult = (Result2) result;
        // Success and Failure are tested separately, so a result that is neither one publishes
        // nothing.
        if (networkResult instanceof Success) {
            PhotoWallPageResponse response = (PhotoWallPageResponse)
                    ((Success) (networkResult)).value;
            Logger.ErrorLogger.d(
                    StringDecoder.decode("VMViedleweboi"),
                    StringDecoder.decode("plcgaieVrtPhooulaeedtpWo i=") + response.getPage()
                            + StringDecoder.decode(" zs i=sietl") + response.getList().size()
            );

            Iterable<UserProfile> users = (Iterable) response.getList();
            List<StateRecord> list = new ArrayList<>(CollectionUtils.sizeOrDefault(users));
            for (UserProfile user : users) {
                list.add(new StateRecord(user.getUid(), user.getNickname(), user.getAvatar_url()));
            }
            List<StateRecord> records = new ArrayList<>(list);
            List<StateRecord> newList;

            if (refresh) {
                // 刷新模式，丢弃所有旧数据，用新数据
                newList = records;
            } else {
                // 加载更多，合并旧数据 + 新数据
                newList = new ArrayList<>();
                // Load-more reads the list that is currently held. When nothing has been published
                // yet, or the held list is null or empty, only the new page is used. Example: 20
                // held records plus 20 new ones give a list of 40.
                RefreshInfo info = item.refreshResult.getValue();
                Collection oldList = (Collection) (info != null ? info.getList() : null);
                if (oldList != null && !oldList.isEmpty()) {
                    newList.addAll(oldList);
                }
                newList.addAll(records);
            }

            // 更新分页位置为新的起始偏移
            Page page = response.getPage();
            // The response page's offset becomes the new position. The position is 0L when the
            // response carries no Page.
            item.pageState.setPosition(page != null ? page.getOffset() : 0L);
            Page nextPage = response.getPage();
            // hasMore becomes false whenever no Page comes back, and the RefreshInfo below carries
            // this same value.
            item.hasMore = nextPage != null && nextPage.getHas_more();

            // 通过 RefreshInfo 通知 UI 更新列表，success=true
            item.refreshResult.tc(new RefreshInfo<>(newList, item.hasMore, refresh, true, null, 16, null));
        }

        // 失败时，创建 RefreshInfo 通知 UI
        if (networkResult instanceof Failure) {
            // Only a NetException is logged and published. Any other throwable is dropped, and
            // refreshResult keeps its last value.
            Throwable error = ((Failure) networkResult).error;
            if (error instanceof NetException exception) {
                LogChain.appendAndLog("error: ", new StringBuilder(), exception, Logger.ErrorLogger,
                        StringDecoder.decode("VMViedleweboi"));
                // 刷新时放入一条默认占位数据
                List<StateRecord> fallback = refresh
                        ? AppUtils.arrayListOf(new StateRecord[]{new StateRecord()})
                        : null;
                // On refresh the list is one default StateRecord. On load-more the list argument
                // is null. In both cases hasMore is false and the success flag is false.
                item.refreshResult.tc(
                        new RefreshInfo<>(fallback, false, refresh, false, null, 18, null)
                );
            }
        }

        // Returning Unit ends the coroutine whichever branch ran.
        return Unit.INSTANCE;
    }
}
