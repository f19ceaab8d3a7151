/*
 * Blocks the calling thread until an InvocationFuture's callback fills a SyncResult or the wait
 * ends, then returns the built RequestResult. Threads that have a Looper are refused at once with
 * code 1003. A timeout gives code 1002, and any other error while waiting gives 1004.
 */
package com.netease.nimlib.invoke.sync.blocking;

import StringDecoder.StringDecoder;

import android.os.Looper;

import com.netease.nimlib.invoke.sync.callback.SyncCallback;
import com.netease.nimlib.invoke.sync.callback.SyncResult;
import com.netease.nimlib.invoke.sync.condition.ConditionWaiter;
import com.netease.nimlib.invoke.sync.condition.SyncCallerImpl;
import com.netease.nimlib.invoke.sync.exception.WaitTimeoutException;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.util.api.RequestResult;

public class SyncInvoker {
    public static <T> RequestResult<T> invokeSync(InvocationFuture<T> future, long timeout) {
        // The timeout is capped at 30000 ms: -1 or 60000 becomes 30000, while 5000 stays as it is.
        if (timeout < 0 || timeout > 30000) {
            timeout = 30000;
        }
        SyncResult<T> result = new SyncResult<>();
        // This check runs before setCallback, so a refused call never attaches a callback to the
        // future.
        if (Looper.myLooper() != null) {
            Logger.log(StringDecoder.decode("a  norpeoroarun st eyhneeurs   hltdi unpodqtocls"));
            result.setCode(1003);
            return result.build();
        }
        // The callback is set before waiting so that the SyncCallback can fill the same result the
        // waiter is watching.
        future.setCallback(new SyncCallback<>(result));
        ConditionWaiter waiter = new SyncCallerImpl(result);
        long startTime = System.currentTimeMillis();
        try {
            Logger.log(StringDecoder.decode("a  antdr  speincetuqoryshe=") + Thread.currentThread().getId() + StringDecoder.decode(",i  xetawtmami =") + timeout);
            waiter.await(timeout);
            Logger.log(StringDecoder.decode("a   penendrce=ehqtudoyinoasts  r") + Thread.currentThread().getId() + StringDecoder.decode(",s  secnoederop=") + result.build()
                    .code + StringDecoder.decode(",itocst=e  m") + (System.currentTimeMillis() - startTime));
        } catch (WaitTimeoutException timeoutException) {
            result.setCode(1002);
            Logger.log(StringDecoder.decode("a  !iystmcis tosmtqcr e tieuotpeu=en") + (System.currentTimeMillis() - startTime));
        } catch (Throwable e) {
            result.setCode(1004);
            Logger.log(StringDecoder.decode("a  ecepqrnryoe=tus rs ,eir") + e.getMessage());
        }
        return result.build();
    }
}
