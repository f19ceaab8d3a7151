// Stand-in for the payment SDK's callback slot (the third-party pay SDK's own, which no registry
// serves): the listener the pay code hands the SDK for the running payment, or null between
// payments. The SDK is not here, so nothing calls the listener.
package sdkcore;

public final class CallbackHolder {
    public static final CallbackHolder current = new CallbackHolder();

    public Object listener;
}
