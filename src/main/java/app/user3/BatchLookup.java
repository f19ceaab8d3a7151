/*
 * Resolves a batch of string keys into group members and writes them to the local DAO, all as one
 * suspendable coroutine body. Keys that parse as longs become an IdList, which is sent to
 * loadAccount on the current user's ChatViewModel. On a Success result, each member is converted
 * through GroupMemberFactory and the converted ones are passed to the DAO update. The label field
 * records which suspension point to resume from, while L$0, response and members carry the scope,
 * the RPC result and the converted array across the update call. On every completed path the
 * coroutine's value is the RPC result, whatever happened to the update.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.dao.BaseDao;
import app.dao.GiftDao2;
import app.ids.IdList;
import app.ids.MemberList;
import app.ids.RoomMember;
import app.rpc.UserHolder;
import app.rpc.ChatViewModel;
import group.GroupMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

/**
 * Locals are written to fields before each suspension so that invokeSuspend can restore them when
 * it is resumed.
 */
public final class BatchLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope before the first suspension and the RPC result before the second;
     * label tells which one it holds.
     */
    private Object L$0;
    public Result2 response;
    public GroupMember[] members;
    /**
     * 0 means not started, 1 means waiting on loadAccount and 2 means waiting on the DAO update;
     * any other value throws IllegalStateException.
     */
    public int label;
    public final String[] keys;

    public BatchLookup(String[] keys, kotlin.coroutines.Continuation<? super BatchLookup> paramContinuation) {
        super(2, (kotlin.coroutines.Continuation) paramContinuation);
        this.keys = keys;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object paramObject, kotlin.coroutines.Continuation<?> paramContinuation) {
        // Each create call builds a fresh instance bound to the same keys and stores the receiver
        // in L$0 for the first run.
        BatchLookup batchLookup = new BatchLookup(keys, (kotlin.coroutines.Continuation) paramContinuation);
        batchLookup.L$0 = paramObject;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) batchLookup;
    }

    @Override
    public final Object invoke(Object paramScope, Object paramContinuation) {
        return ((BatchLookup) (Object) create((CoroutineScope) paramScope, (kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Result2 result;
        Result2 returned;
        stored: {
            GroupMember[] arrayOfGroupMember;
            Object outcome;
            updated: {
                Throwable throwable;
                failed: {
                    resumed: {
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                // Resuming after the DAO update: the array and the result saved
                                // before suspending are restored, and a failure delivered in
                                // paramObject becomes a failed outcome instead of being rethrown.
                                arrayOfGroupMember = this.members;
                                result = this.response;
                                returned = (Result2) L$0;
                                try {
                                    kotlin.ResultKt.throwOnFailure(paramObject);
                                    break resumed;
                                } catch (Throwable e) {
                                    throwable = e;
                                    break failed;
                                }
                            }
                            // Resuming after loadAccount: paramObject now holds the RPC result,
                            // and execution continues at the Success check below.
                            kotlin.ResultKt.throwOnFailure(paramObject);
                        } else {
                            kotlin.ResultKt.throwOnFailure(paramObject);
                            CoroutineScope scope = (CoroutineScope) L$0;
                            // Keys that are not valid longs are skipped silently. For example,
                            // keys {"12", "x", "7"} give ids [12, 7]; if every key is invalid, an
                            // empty IdList is still sent.
                            ArrayList<Long> arrayList = new ArrayList<>();
                            for (String str : keys) {
                                Long id = kotlin.text.StringsKt.toLongOrNull(str);
                                if (id != null) {
                                    arrayList.add(id);
                                }
                            }
                            Logger.ErrorLogger.d(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("rg rqptusdesuoeI ") + arrayList);
                            IdList idList = new IdList(arrayList);
                            ChatViewModel userRpc = UserHolder.getUser();
                            // The scope is saved in L$0 and label is set to 1 before the call, so
                            // a suspended call resumes in the label-1 branch.
                            L$0 = scope;
                            this.label = 1;
                            paramObject = userRpc.loadAccount(idList, this);
                            if (paramObject == suspended) {
                                return suspended;
                            }
                        }
                        result = (Result2) paramObject;
                        // A non-Success result skips both the conversion and the update. It is
                        // returned directly, and it is logged below only if it is a Failure not
                        // caused by cancellation.
                        if (!(result instanceof Success)) {
                            returned = result;
                            break stored;
                        }
                        Iterable<RoomMember> roomMembers = (Iterable) ((MemberList) ((Success) result).value).members;
                        ArrayList<GroupMember> groupMembers = new ArrayList<>();
                        for (RoomMember roomMember : roomMembers) {
                            // Members the factory cannot convert come back null and are dropped,
                            // so the array can be shorter than the RPC list.
                            GroupMember groupMember = GroupMember.GroupMemberFactory.INSTANCE.from(roomMember);
                            if (groupMember != null) {
                                groupMembers.add(groupMember);
                            }
                        }
                        arrayOfGroupMember = groupMembers.toArray(new GroupMember[0]);
                        try {
                            GiftDao2 baseDao = ImRepository.getImDao();
                            // update receives a copy made with Arrays.copyOf, not the array kept
                            // in members for the resume path.
                            Object[] copy = Arrays.copyOf(arrayOfGroupMember, arrayOfGroupMember.length);
                            // The result, response and members are saved and label is set to 2
                            // before the update, so the label-2 branch can restore them on
                            // resumption.
                            L$0 = result;
                            this.response = result;
                            this.members = arrayOfGroupMember;
                            this.label = 2;
                            if (baseDao.update(copy, this) == suspended) {
                                return suspended;
                            }
                            returned = result;
                        } catch (Throwable e) {
                            returned = result;
                            throwable = e;
                            break failed;
                        }
                    }
                    outcome = kotlin.Unit.INSTANCE;
                    break updated;
                }
                // storing the members failed; keep the error as a failed result
                outcome = new kotlin.Result.Failure(throwable);
            }
            // The success message carries the size of the converted array, not the size of the RPC
            // member list.
            if (!(outcome instanceof kotlin.Result.Failure)) {
                Logger logger = Logger.ErrorLogger;
                logger.d(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("unsi e(sptrtree") + arrayOfGroupMember.length + StringDecoder.decode(")s uecssc"));
            }
            if (JBq.wN_2.h1(outcome) != null) {
                Logger logger = Logger.ErrorLogger;
                logger.d(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("unsi e(sptrtree") + arrayOfGroupMember.length + StringDecoder.decode(")e aulfri"));
            }
            Logger.ErrorLogger.d(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("bBIcGucensGuiszspha oecortft"));
        }
        // Failures caused by cancellation are not logged as errors, so a cancelled load stays
        // quiet while other RPC failures are reported.
        if (result instanceof Failure && !(((Failure) result).error instanceof CancellationException)) {
            Logger.ErrorLogger.e(StringDecoder.decode("GtohtaypprisrueRooC"), StringDecoder.decode("bBIlepeiocuaotfti rGnaGhfzd"));
        }
        result.getValue();
        // The RPC result is returned whether or not the DAO update succeeded.
        return returned;
    }
}
