/*
 * Runs queued request keys through an interceptor chain as a hand-built suspend state machine and
 * returns the resulting ApiResponse. runTask is re-entered by RunContinuation when a suspended
 * chain resumes, and RunLoopBlock drives it from a coroutine and passes the response to the key's
 * callback. Each run places an AfterCallAction cache entry keyed by the request timestamp for the
 * length of the call. The runner owns a priority queue of keys, a list of extra interceptors and a
 * worker thread built around a DispatchTask.
 */
package app.coroutine.tasks;

import kotlin.ResultKt;


import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.dispatch3.DispatchTask;

import app.api2.ApiResponse;
import app.api2.Envelope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ContextScope;
import app.net.cache.AfterCallAction;
import app.sync.InterceptorChain;
import app.sync.SyncManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class PriorityTaskRunner implements CoroutineScope {
  /**
   * Priority queue of request keys that the worker thread's DispatchTask is built to consume.
   */
  public final PriorityBlockingQueue<RequestKey> queue;
  /**
   * Interceptors that are copied, in order, to the front of every chain built in runTask.
   */
  public final ArrayList pending;
  public final ContextScope context = DispatchScope.SCOPE;
  public final Thread thread;

  public PriorityTaskRunner(PriorityBlockingQueue<RequestKey> queue) {
    super();
    this.queue = queue;
    // The thread is only created here, not started; whoever owns the runner must start it.
    this.thread = new Thread(new DispatchTask(this, 4), StringDecoder.decode("sket_ahsa_ednrtd"));
    this.pending = new ArrayList();
  }

  // Suspendable: state 0 runs the interceptor chain, state 1 resumes with its result.
  public static Object runTask(
      PriorityTaskRunner runner, 
      RequestKey task, 
      Continuation completion) {
    PriorityTaskRunner runner2 = runner;
    Continuation continuation = completion;
    java.lang.Object temp;
    // A RunContinuation with the sign bit set is a resumption of this call and is reused;
    // otherwise a fresh continuation wraps the caller's completion.
    if (continuation instanceof RunContinuation) {
      RunContinuation continuation2 = (RunContinuation) continuation;
      int i = continuation2.state;
      if ((i & Integer.MIN_VALUE) != 0) {
        // Clears the resume marker: for example a stored state of Integer.MIN_VALUE + 1 becomes 1,
        // which selects the resume branch below.
        continuation2.state = i - Integer.MIN_VALUE;
      } else {
        continuation = (Continuation) (temp = (Object) new RunContinuation(runner2, completion));
      }
    } else {
      continuation = (Continuation) new RunContinuation(runner2, completion);
    }

    Object temp02 = continuation;
    Object result = ((RunContinuation) temp02).result;
    temp = (Object) CoroutineSingletons.COROUTINE_SUSPENDED;

    switch (((RunContinuation) continuation).state) {
      case 0:
        ResultKt.throwOnFailure(result);
        // The chain runs the pending interceptors first and always ends with a new SyncManager, so
        // SyncManager sees the request last.
        ArrayList chain = new ArrayList();
        chain.addAll(runner2.pending);
        chain.add(new SyncManager());
        Envelope request = task.request;
        long requestId = task.timestamp;
        InterceptorChain chainImpl = new InterceptorChain(requestId, chain, 0, request);
        // The entry is keyed by the request timestamp and removed after the response arrives, so
        // it exists only while the chain is running.
        AfterCallAction.cache.put(requestId, new AfterCallAction.Entry());
        ((RunContinuation) temp02).task = task;
        ((RunContinuation) temp02).state = 1;
        // The task and state are stored before the call so that a suspended chain can resume into
        // case 1 with the task restored.
        result = chainImpl.handle(request, (RunContinuation) temp02);
        if (result == temp) {
          return temp;
        }
        break;
      case 1:
        // On resumption runTask is called with a null task, so the task is read back from the
        // continuation.
        task = ((RunContinuation) temp02).task;
        ResultKt.throwOnFailure(result);
        break;
      default:
        String msg = StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
        throw new IllegalStateException(msg.toString());
    }

    ApiResponse response = (ApiResponse) result;
    ConcurrentHashMap<Long, AfterCallAction.Entry> entries = AfterCallAction.cache;
    long timestamp = task.timestamp;
    // Removes the cache entry placed before the chain ran, using the same timestamp key.
    entries.remove(timestamp);
    return response;
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    // Delegates to the shared DispatchScope, so cancelling that scope affects every runner.
    return this.context.getCoroutineContext();
  }
}
