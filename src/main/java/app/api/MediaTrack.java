/*
 * State machine exposing a name, an indexed set of pins and a release callback.
 */
package app.api;

public interface MediaTrack extends StateMachine {
    String getName();

    int getCount();

    Pin getTrack(int index);

    void setListener2(ReleaseCallback listener);
}
