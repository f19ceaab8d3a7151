package app.dispatch4;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import okhttp3.Response;

import app.ads.cache.ApiRequest;
import app.ads.cache.ResponseListener;
import app.ads.log.ApiLogger;
import app.billing.ListenerProxy;
import app.billing5.ReflectUtils;
import app.capture.CaptureCallback;
import errorguard.ClassErrorRegistry;
import app.netlog.NetLogger;
import app.network.HttpCall;
import app.network.HttpCallback;
import app.network.HttpResponse;
import pay.net.BaseRequest;
import app.paynet.RequestListener;
import app.lifecycle.PayRouter;
import StringDecoder.StringDecoder;
import app.context2.TranManager;

/**
 * Runnable whose `kind` picks one action. The constructor takes (target, kind, ...), not
 * SwitchRunnable2's (kind, target, ...).
 */
public final class ResponseTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public ResponseTask(Object target, int kind, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.arg;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                GameRewardBulletChat.Listeners listeners = ((GameRewardBulletChat) obj3).listeners;
                // The callback is added to the list and also mapped to the executor passed as arg.
                listeners.callbacks.add((CaptureCallback) obj);
                listeners.executors.put((CaptureCallback) obj, (Executor) obj2);
                return;
            case 1:
                BaseRequest baseRequest = (BaseRequest) obj3;
                Response response = (Response) obj;
                try {
                    RequestListener listener = baseRequest.listener;
                    // cacheResponse() runs before onSuccess. An exception from either is logged
                    // and then rethrown to the running thread only while PayRouter's toastEnabled
                    // is set; otherwise it is swallowed.
                    response.cacheResponse();
                    listener.onSuccess(obj2);
                    return;
                } catch (Exception e) {
                    NetLogger.error(BaseRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e.getMessage());
                    e.printStackTrace();
                    if (PayRouter.INSTANCE.toastEnabled) {
                        throw e;
                    }
                    return;
                }
            case 2:
                ListenerProxy listenerProxy = (ListenerProxy) obj3;
                ReflectUtils.PurchaseType purchaseType = (ReflectUtils.PurchaseType) obj2;
                Runnable runnable = (Runnable) obj;
                // Once a failure for ListenerProxy has been recorded, every later run returns here
                // without any reflection.
                if (ClassErrorRegistry.failedClasses.contains(ListenerProxy.class)) {
                    return;
                }
                Class<?> cls = listenerProxy.listenerType;
                try {
                    // A dynamic proxy implements listenerType and routes its calls to a
                    // ProxyHandler holding purchaseType and the runnable.
                    Object newProxyInstance = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, listenerProxy.new ProxyHandler(purchaseType, runnable));
                    Class ownerClass = listenerProxy.ownerClass;
                    Method method = listenerProxy.method;
                    ReflectUtils.invoke(ownerClass, listenerProxy.getTarget(), method, purchaseType.getValue(), newProxyInstance);
                    return;
                } catch (Throwable th) {
                    // Catching Throwable also records linkage errors, such as a missing method.
                    ClassErrorRegistry.record(ListenerProxy.class, th);
                    return;
                }
            case 3:
                HttpCall.CallWrapper.ForwardingCallback forwardingCallback = (HttpCall.CallWrapper.ForwardingCallback) obj3;
                HttpCallback httpCallback = (HttpCallback) obj2;
                HttpResponse httpResponse = (HttpResponse) obj;
                HttpCall.CallWrapper callWrapper = forwardingCallback.this$0;
                // Cancellation is checked at delivery time. A call cancelled after its response
                // arrived still reports an IOException instead of the response.
                if (callWrapper.rawCall.isCanceled()) {
                    httpCallback.onFailure(new IOException(StringDecoder.decode("Cacelnde")));
                    return;
                } else {
                    httpCallback.onResponse(callWrapper, httpResponse);
                    return;
                }
            default:
                ApiRequest apiRequest = (ApiRequest) obj3;
                // Same flow as kind 1, but the rethrow depends on TranManager being initialized.
                Response response2 = (Response) obj;
                try {
                    ResponseListener callback = apiRequest.callback;
                    response2.cacheResponse();
                    callback.onSuccess(obj2);
                    return;
                } catch (Exception e2) {
                    ApiLogger.logError(ApiRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e2.getMessage());
                    e2.printStackTrace();
                    if (TranManager.INSTANCE.initialized) {
                        throw e2;
                    }
                    return;
                }
        }
    }
}
