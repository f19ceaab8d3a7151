/*
 * Fetches online and busy status for a list of user ids from UserApi.getUserStatus, writes it to
 * the report DAO, and saves the raw map in UserStatusStore. fetchStatuses applies the throttle and
 * the in-flight guard, sends the request, and on success calls syncStatuses before returning the
 * map. Both methods are hand-written suspend state machines: state that must outlive a suspension
 * is kept on their continuation objects. On resumption, invokeSuspend re-enters them with null or
 * zero arguments, so only the first pass reads the real arguments.
 */
package app.user3;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.UserApi;
import app.core4.Logger;
import app.dao.UserRepository;
import app.livecall.DebugFieldFormatter.TextBuilders;
import app.model6.UserStatusStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.service.ServiceLocator;

public final class UserStatusRepository {

    /**
     * Static, so the throttle window is shared by every instance, while the fetching flag belongs
     * to one instance.
     */
    public static long lastFetchTime = 0;
    /**
     * Set for the whole request on this instance; every exit after it is set clears it again.
     */
    public boolean fetching = false;

    /**
     * Sync new status data into the database
     */
    public final Object syncStatuses(HashMap<String, UserStatus> data, Continuation<? super Unit> continuation) {
        final class SyncStatusesContinuation extends ContinuationImpl {
            public int label;
            public HashMap savedData;
            public Object result;

            public SyncStatusesContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks a resumption; data is passed as null because only the first
                // pass reads it.
                label |= 0x80000000;
                return UserStatusRepository.this.syncStatuses(null, this);
            }
        }
        SyncStatusesContinuation cont;
        resume: {
            if ((Object) continuation instanceof SyncStatusesContinuation) {
                cont = (SyncStatusesContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            cont = new SyncStatusesContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        HashMap map;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            UserRepository dao = DatingDataBase.Companion.getInstance().getReportDao();
            List<UserStatus> list = new ArrayList<>();
            for (Map.Entry<String, UserStatus> entry: data.entrySet())
                list.add(new UserStatus(entry.getKey(), entry.getValue() != null ? entry.getValue().isOnline() : null,
                        entry.getValue() != null ? entry.getValue().isBusy() : null, 0,
                        entry.getValue() != null ? entry.getValue().getUserStatus() : 0, null, null, false));

            UserStatus[] statuses = list.toArray(new UserStatus[0]);
            map = data;
            // On resumption data arrives as null, so the map is kept here for the save after the
            // DAO call.
            cont.savedData = data;
            cont.label = 1;
            if (dao.fetchCompactStatusBatch(Arrays.copyOf(statuses, statuses.length), cont) == suspended)
                return suspended;
        } else {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            map = cont.savedData;
            ResultKt.throwOnFailure(result);
        }
        ((UserStatusStore) ServiceLocator.get(UserStatusStore.class)).save(map);
        return Unit.INSTANCE;
    }

    /**
     * Returns the status map, or null when the call is throttled, already running, gets a
     * non-success status, or throws. Only Exception is caught; other errors propagate.
     */
    public final Object fetchStatuses(List<String> ids, long minInterval, Continuation<? super HashMap<String, UserStatus>> continuation) {
        final class FetchStatusesContinuation extends ContinuationImpl {
            public UserStatusRepository owner;
            public ApiResponse response;
            public Object result;
            public int label;

            public FetchStatusesContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // ids and minInterval are dummies here; only label 0 reads them.
                return UserStatusRepository.this.fetchStatuses(null, 0L, this);
            }
        }
        FetchStatusesContinuation cont;
        resume: {
            if ((Object) continuation instanceof FetchStatusesContinuation) {
                cont = (FetchStatusesContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            cont = new FetchStatusesContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        UserStatusRepository owner;
        ApiResponse response;
        Exception error;
        failed: {
            synced: {
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    // Skip the request while the minimum interval since the last one has not passed
                    long elapsed = System.currentTimeMillis() - lastFetchTime;
                    // A minInterval of 0 or less never throttles. Example: with minInterval 30000
                    // and a last fetch 10000 ms ago, the call logs and returns null.
                    if (minInterval > 0L && elapsed < minInterval) {
                        String tag = StringDecoder.decode("UurpsatteesRSo");
                        StringBuilder builder = new StringBuilder();
                        TextBuilders.appendValue("Tttetr hosvs,enerqeonsigIor:ia l   uosr.mie t", builder, minInterval, ", time:");
                        Logger.log(tag, builder.append(elapsed).toString());
                        return null;
                    }

                    // A second call on the same instance during a request returns null instead of
                    // sending another request.
                    if (fetching) {
                        Logger.log(StringDecoder.decode("UurpsatteesRSo"), StringDecoder.decode("isee, gRrentni ruquts"));
                        return null;
                    }

                    fetching = true;
                    // The time is stamped before the request, so a failed attempt still starts a
                    // new throttle window.
                    lastFetchTime = System.currentTimeMillis();

                    try {
                        UserApi api = ServiceFactory.getService(UserApi.class, true, true);
                        StringBuilder append = new StringBuilder();
                        // Each id gets a trailing comma: ["a","b"] becomes "a,b,", and an empty
                        // list sends an empty string.
                        Iterator<String> it = ids.iterator();
                        while (it.hasNext())
                            append.append(it.next() + ",");

                        String str = append.toString();
                        // owner is saved on the continuation so the resumed pass can clear the
                        // right instance's fetching flag.
                        cont.owner = this;
                        cont.label = 1;
                        result = api.getUserStatus(str, cont);
                        if (result == suspended)
                            return suspended;
                    } catch (Exception e) {
                        error = e;
                        owner = this;
                        break failed;
                    }
                    owner = this;
                } else if (label == 1) {
                    // Label 1 resumes with the HTTP result, which is then checked by the shared
                    // block below.
                    owner = cont.owner;
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else if (label == 2) {
                    // Label 2 resumes after syncStatuses; the saved response supplies the data to
                    // return.
                    response = cont.response;
                    owner = cont.owner;
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break synced;
                } else {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }

                try {
                    response = (ApiResponse) result;
                    // A non-success status logs the status and releases the fetching flag, without
                    // syncing anything.
                    if (!response.isSuccess()) {
                        Logger.log(StringDecoder.decode("UurpsatteesRSo"), StringDecoder.decode("g fuutt  r aatslesise") + response.getStatus());
                        owner.fetching = false;
                        return null;
                    }

                    HashMap<String, UserStatus> data = (HashMap<String, UserStatus>) response.getData();
                    cont.owner = owner;
                    cont.response = response;
                    // Saving owner and response before the sync lets label 2 finish without the
                    // local variables.
                    cont.label = 2;
                    if (owner.syncStatuses(data, cont) == suspended)
                        return suspended;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // The flag is cleared only after the sync has completed, so a new fetch cannot
                // overlap the database write.
                owner.fetching = false;
                return response.getData();
            } catch (Exception e) {
                error = e;
            }
        }
        // Every caught failure, at any stage, ends here: it is logged, the flag is released, and
        // null is returned.
        Logger.log(StringDecoder.decode("UurpsatteesRSo"), StringDecoder.decode("g enrxeateespt  tu ssoiutc") + error);
        owner.fetching = false;
        return null;
    }

}
