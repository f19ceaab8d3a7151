package app.dispatch4;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import app.billing.ListenerProxy;
import app.billing5.ReflectUtils;
import app.capture.CaptureCallback;
import errorguard.ClassErrorRegistry;
import app.network.HttpCall;
import app.network.HttpCallback;
import app.network.HttpResponse;
import StringDecoder.StringDecoder;

/**
 * Branches of {@link ResponseTask#run()} moved unchanged here: the tree posts
 * only kinds 1 (pay.net.BaseRequest) and 4 (ApiRequest, the default branch). Kind 0 adds a CameraX capture callback
 * through a `GameRewardBulletChat.Listeners` holder and `app.capture.CaptureCallback` (declared nowhere); kind 2 is the
 * billing library's reflective listener proxy over `app.billing.ListenerProxy` (declared nowhere); kind 3 forwards an
 * `app.network.HttpCall` wrapper's response (package declared nowhere). This file stays out of the build.
 */
final class ResponseTaskInternals {
    static void run(int kind, Object target, Object arg, Object extra) {
        int i = kind;
        Object obj = extra;
        Object obj2 = arg;
        Object obj3 = target;
        switch (i) {
            case 0:
                GameRewardBulletChat.Listeners listeners = ((GameRewardBulletChat) obj3).listeners;
                // The callback is added to the list and also mapped to the executor passed as arg.
                listeners.callbacks.add((CaptureCallback) obj);
                listeners.executors.put((CaptureCallback) obj, (Executor) obj2);
                return;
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
        }
    }
}
