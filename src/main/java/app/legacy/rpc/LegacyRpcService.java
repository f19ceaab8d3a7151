/*
 * Declares three suspend-style audit calls. Each takes the caller's Continuation and returns
 * either a Result2 or the coroutine suspension marker.
 */
package app.legacy.rpc;

import kotlin.coroutines.Continuation;

import app.core3.Result2;

import audit.AuditOptionList;
import audit.AuditRecord;
import audit.AuditStats;
import audit.EmptyMessage;

public interface LegacyRpcService {
    Object fetchDetail(AuditRecord param, Continuation<? super Result2<EmptyMessage>> param2);

    Object fetchInfo(Continuation<? super Result2<AuditOptionList>> param);

    Object fetchState(Continuation<? super Result2<AuditStats>> param);
}
