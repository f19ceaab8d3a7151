/*
 * Converts a BlockInfo array to database rows, inserts them through the chat DAO, and then
 * refreshes the block list. Insert failures, thrown at once or delivered on resume, are reported
 * and do not stop the refresh. The refresh is told whether the array held any blocks and receives
 * the caller's clearDataBase flag unchanged.
 */
package app.call.message;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import debug.InfoLogger;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo;

import app.dao.BaseDao;

import errors.ErrorReporter;

import app.core4.Logger;

import java.util.ArrayList;
import java.util.Arrays;

public final class SaveBlocksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BlockInfo[] $blocks;
    /**
     * Only passed to refreshBlockList; this body does not clear anything itself.
     */
    public final boolean $clearDataBase;

    public SaveBlocksCoroutine(BlockInfo[] blocks, boolean clearDataBase, Continuation<? super SaveBlocksCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$blocks = blocks;
        this.$clearDataBase = clearDataBase;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Both captured values carry over to the new instance.
        return (Continuation<Unit>) (Continuation) new SaveBlocksCoroutine(this.$blocks, this.$clearDataBase, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveBlocksCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        BlockInfo[] blocks = this.$blocks;
        saved: {
            Exception exception;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Resumed after insertAll suspended.
                try {
                    ResultKt.throwOnFailure($result);
                    break saved;
                } catch (Exception e) {
                    exception = e;
                }
            } else {
                ResultKt.throwOnFailure($result);
                BaseDao chatDao = DatingDataBase.DatabaseProvider.getInstance().getChatDao();
                // The incoming blocks are logged before conversion.
                InfoLogger.logInfos(AnimEndCallback.TAG, blocks);
                // Conversion runs outside the try, so an exception from toDBInfo is not reported
                // here and ends the coroutine without a refresh.
                ArrayList<BlockDBInfo> dbInfos = new ArrayList<>(blocks.length);
                for (BlockInfo info : blocks) {
                    dbInfos.add(info.toDBInfo());
                }
                BlockDBInfo[] infos = (BlockDBInfo[]) dbInfos.toArray(new BlockDBInfo[0]);
                try {
                    // Copied into an Object[] for insertAll; with zero blocks an empty array is
                    // still passed to the insert.
                    Object[] entries = Arrays.copyOf(infos, infos.length);
                    // Set before the call so a suspended insert resumes in the label-1 branch
                    // above.
                    this.label = 1;
                    if (chatDao.insertAll(entries, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break saved;
                } catch (Exception e) {
                    exception = e;
                }
            }
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("BootecyrlRiskop");
            ErrorReporter.report("itrea r:nsenrronI ltre", new StringBuilder(), exception, logger, tag);
        }
        // Zero blocks gives false and any non-empty array gives true, for both success and
        // reported failure.
        boolean contain = !(blocks.length == 0);
        String from = StringDecoder.decode("");
        AnimEndCallback.refreshBlockList(contain, this.$clearDataBase, false, true, from);
        return Unit.INSTANCE;
    }
}
