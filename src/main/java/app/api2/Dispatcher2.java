/*
 * Contract for handing a UserRecord and an Event to a dispatcher.
 */
package app.api2;

public interface Dispatcher2 {
    void dispatch(UserRecord env, Event listener);
}
