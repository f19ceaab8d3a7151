/*
 * Groups one network callback and two receivers as mutable fields, with no behavior of its own.
 */
package app.network8;

public final class NetworkState {
    public NetworkStateCallback callback;
    public ConnectivityChangeReceiver continuation;
    public ScreenOnReceiver lifecycle;
}
