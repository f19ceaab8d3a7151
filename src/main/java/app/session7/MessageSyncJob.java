/*
 * Coroutine that refreshes data for a set of SessionKey entries through the AnimEndCallback cache.
 * It first collects names and fetches users on the io context, applying them early when the
 * returned flag says so. Next it starts FetchImagesJob concurrently with async and loads teams for
 * the flagged keys. Finally it awaits the images and applies them together with the teams. Labels
 * 1 to 3 mark resumes after the user fetch, the team load and the await, and L$0 and names hold
 * what each later step needs.
 */
package app.session7;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import StringDecoder.StringDecoder;

import app.team.TeamCache;
import app.user3.FetchUsersWithCache;
import app.user3.UserRepository;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class MessageSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimEndCallback cache;
    public final Set<SessionKey> keys;
    /**
     * Holds the scope, then the Deferred, then the teams map, depending on the step reached; each
     * resume casts it back to the type its state saved.
     */
    private Object L$0;
    public ArrayList names;
    public int label;

    public MessageSyncJob(AnimEndCallback cache, Set set, Continuation continuation) {
        super(2, continuation);
        this.keys = set;
        this.cache = cache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Set<SessionKey> keys = this.keys;
        MessageSyncJob messageSyncJob = new MessageSyncJob(this.cache, keys, continuation);
        // The scope given to create is stored so that state 0 can start the async image job as its
        // child.
        messageSyncJob.L$0 = obj;
        return (Continuation<Unit>) (Continuation) messageSyncJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageSyncJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsY.COROUTINE_SUSPENDED;
        int state = this.label;
        Set<SessionKey> keys = this.keys;
        AnimEndCallback cache = this.cache;
        Map teams;
        Deferred deferred;
        loadTeams: {
            ArrayList names;
            CoroutineScope coroutineScope;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        // Resume after the await: the saved teams and the awaited map go to
                        // applyResults, which ends the job.
                        if (state != 3) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        teams = (Map) L$0;
                        ResultKt.throwOnFailure(obj);
                        cache.applyResults(keys, (Map) obj, true, teams);
                        return Unit.INSTANCE;
                    }
                    // Resume after loadTeams: the deferred is restored, the teams come from the
                    // resumed value, and control joins the await step.
                    deferred = (Deferred) L$0;
                    ResultKt.throwOnFailure(obj);
                    teams = (Map) obj;
                    break loadTeams;
                }
                // Resume after the user fetch: names and scope are restored, and the code
                // continues with the pair handling below.
                names = this.names;
                coroutineScope = (CoroutineScope) L$0;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                coroutineScope = (CoroutineScope) L$0;
                names = new ArrayList<>();
                for (SessionKey tmpSession : keys) {
                    // A flagged key gives its name here and its value as a team id below, while an
                    // unflagged key gives only its value here. Null names are dropped.
                    String name = tmpSession.getFlag() ? tmpSession.getName() : tmpSession.getValue();
                    if (name != null) {
                        names.add(name);
                    }
                }
                UserRepository userRepository = cache.userRepository;
                // Scope and names are saved before the call because after a suspension they are
                // read back from these fields.
                L$0 = coroutineScope;
                this.names = names;
                this.label = 1;
                userRepository.getClass();
                FetchUsersWithCache fetchUsers = new FetchUsersWithCache(names, null);
                obj = CoroutineLauncher.withContext(UserRepository.ioContext, fetchUsers, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            Pair pair = (Pair) obj;
            Map users = (Map) pair.getFirst();
            // The Boolean decides only whether users are applied now; the image job is started
            // either way.
            if ((Boolean) pair.getSecond()) {
                AnimEndCallback.applyResults$default(cache, keys, users, null, 8);
            }
            // The image job starts before the teams load so both run at the same time, as a child
            // of the scope passed to create.
            deferred = CoroutineLauncher.async(coroutineScope, null, new FetchImagesJob(cache, names, null), 3);
            ArrayList teamIds = new ArrayList<>();
            for (SessionKey tmpSession : keys) {
                String teamId = tmpSession.getFlag() ? tmpSession.getValue() : null;
                if (teamId != null) {
                    teamIds.add(teamId);
                }
            }
            // With no flagged keys there are no teams to load, so teams stays null and the
            // suspension is skipped.
            if (teamIds.isEmpty()) {
                teams = null;
            } else {
                TeamCache teamCache = TeamCache.INSTANCE;
                // The deferred replaces the scope in L$0 and names is cleared, since only the
                // deferred and the teams are needed from here on.
                L$0 = deferred;
                this.names = null;
                this.label = 2;
                obj = teamCache.loadTeams(teamIds, this);
                if (obj == suspended) {
                    return suspended;
                }
                teams = (Map) obj;
            }
        }
        // The teams are saved so they survive a suspension in await.
        L$0 = teams;
        this.names = null;
        this.label = 3;
        Object objAwait = deferred.await(this);
        if (objAwait == suspended) {
            return suspended;
        }
        obj = objAwait;
        // Reached when await completes without suspending; it does the same as the state-3 branch.
        cache.applyResults(keys, (Map) obj, true, teams);
        return Unit.INSTANCE;
    }

}
