/*
 * Coroutine that stores a roster of follow entries under one list status. It copies the roster and
 * merges each entry through UserRepository2.mergeFollowInfo, one at a time. It then appends the
 * copy to GuideType's list for that status, converts the roster to database rows and inserts them
 * through the FollowDao. After a successful insert, or a failed one that is logged, it submits the
 * list to that status's observers. The L$ fields keep the result list, pending copy, iterator and
 * target list across the merge and insert suspensions.
 */
package app.call.message;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.FollowDBInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.dao.FollowDao;
import app.dispatch3.ErrorLog;
import StringDecoder.StringDecoder;
import app.user3.UserRepository2;
import app.core4.Logger;

public final class SaveFollowsTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public List L$3;
    public List L$0;
    public List L$1;
    public Iterator L$2;
    /**
     * Resume point: 0 at start, 1 inside the merge loop, 2 after the database insert.
     */
    public int label;
    /**
     * Selects both the list from getUserList and the observers that receive it.
     */
    public final int $status;
    public final List<FollowInfo> $roster;

    public SaveFollowsTask(int status, List<? extends FollowInfo> roster, kotlin.coroutines.Continuation<? super SaveFollowsTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$status = status;
        this.$roster = (List<FollowInfo>) roster;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveFollowsTask(this.$status, this.$roster, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveFollowsTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Saves every follow entry, then writes the whole roster to the database.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        List result;
        done: {
            Exception error;
            failed: {
                List target;
                Iterator iterator;
                List pending;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // After the insert only the result list is needed, so it alone is
                        // restored.
                        result = (List) this.L$0;
                        try {
                            kotlin.ResultKt.throwOnFailure(obj);
                            break done;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    target = (List) this.L$3;
                    iterator = this.L$2;
                    pending = (List) this.L$1;
                    result = (List) this.L$0;
                    // Outside any try: a failed merge result propagates out of the coroutine
                    // without logging or submitting the list.
                    kotlin.ResultKt.throwOnFailure(obj);
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    // target and result are the same list object, used once for the append and
                    // once for the final submit.
                    target = GuideType.getUserList(this.$status);
                    Collection collection = (Collection) this.$roster;
                    // A snapshot of the roster is iterated and later appended, so the loop walks a
                    // copy, not the caller's list.
                    ArrayList copy = new ArrayList<>(collection);
                    iterator = copy.iterator();
                    pending = copy;
                    result = target;
                }
                while (iterator.hasNext()) {
                    FollowInfo info = (FollowInfo) iterator.next();
                    UserRepository2 repository = UserRepository2.INSTANCE;
                    // All four locals are stored before each merge, so a suspended call resumes at
                    // label 1 with the same iterator position.
                    this.L$0 = (List) result;
                    this.L$1 = (List) pending;
                    this.L$2 = iterator;
                    this.L$3 = (List) target;
                    this.label = 1;
                    if (repository.mergeFollowInfo(info, this) == suspended) {
                        return suspended;
                    }
                }
                // The list is appended to, not replaced, so entries already in it stay; the append
                // happens only after every entry has been merged.
                target.addAll((Collection) pending);
                FollowDao dao = DatingDataBase.Companion.getInstance().getSettingDao();
                Iterable<FollowInfo> iterable = (Iterable) this.$roster;
                // Rows are built from the original roster; the size hint falls back to 10 when the
                // iterable is not a Collection.
                ArrayList dbRows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FollowInfo info : iterable) {
                    dbRows.add(info.toDBInfo());
                }
                FollowDBInfo[] infos = (FollowDBInfo[]) dbRows.toArray(new FollowDBInfo[0]);
                try {
                    FollowDBInfo[] rows = Arrays.copyOf(infos, infos.length);
                    this.L$0 = (List) result;
                    // References no longer needed are cleared before the last suspension.
                    this.L$1 = null;
                    this.L$2 = null;
                    this.L$3 = null;
                    this.label = 2;
                    if (dao.insertAll(rows, this) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Insert failures, including one delivered on resume at label 2, are logged here, and
            // the list is still submitted afterwards.
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("FftwsoinypollIeroRoo");
            ErrorLog.logError("ire:r tersnor ", new StringBuilder(), error, logger, tag);
        }
        GuideType instance = GuideType.INSTANCE;
        // The fourth argument is true only for a non-empty roster; e.g. an empty roster submits
        // with false.
        GuideType.submitList(instance, result, GuideType.getObservers(instance, this.$status), !((Collection) this.$roster).isEmpty(), false);
        return kotlin.Unit.INSTANCE;
    }
}
