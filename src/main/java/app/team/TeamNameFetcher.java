/*
 * Looks up a team's display name inside a coroutine body that never suspends. It first reads the
 * current teamMapFlow snapshot in TeamCache; on a miss or a null name it calls the blocking
 * TeamService.queryTeamBlock on the current thread, so that thread is held for the wait. A missing
 * service, a thrown error or a null Team all give null.
 */
package app.team;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import JBq.wN_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.ids.Room;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 按群 ID 取群名：先查缓存，缓存中没有时同步向 [TeamService.queryTeamBlock] 查询，出错时返回 null。
 */
public final class TeamNameFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object scope;
    public final String teamId;

    public TeamNameFetcher(String teamId, kotlin.coroutines.Continuation<? super TeamNameFetcher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.teamId = teamId;
    }

    /**
     * Keeps the scope passed in so that invokeSuspend of the new instance can read it.
     */
    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        TeamNameFetcher teamNameFetcher = new TeamNameFetcher(this.teamId, (kotlin.coroutines.Continuation) continuation);
        teamNameFetcher.scope = object;
        return (kotlin.coroutines.Continuation) teamNameFetcher;
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        return ((TeamNameFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        TeamCache teamCache = TeamCache.INSTANCE;
        // A cache hit returns the cached Room's name field; the service is queried only when that
        // field is null.
        Room info = TeamCache.teamMapFlow.getValue().get(this.teamId);
        String icon = info != null ? info.getName() : null;
        if (icon != null) {
            return icon;
        }
        String str = this.teamId;
        // Any Throwable from getService or queryTeamBlock is turned into a kotlin Result failure
        // instead of propagating.
        try {
            TeamService teamService = NimHelper.getService(TeamService.class);
            if (teamService != null) {
                obj2 = teamService.queryTeamBlock(str);
            } else {
                obj2 = null;
            }
        } catch (Throwable th) {
            obj2 = kotlin.ResultKt.createFailure(th);
        }
        // A failure and a missing service both give null here; icon is still null at this point,
        // because the cache path has already returned any non-null name.
        Team receivedInfo = (Team) (obj2 instanceof kotlin.Result.Failure ? null : obj2);
        if (receivedInfo != null) {
            icon = receivedInfo.getName();
        }
        // The result may still be null when the fetched Team itself has a null name.
        return icon;
    }
}
