/*
 * Pairs a target, either a cookie string or a live-room presenter, with a callbacks map, which the
 * string constructor supplies.
 */
package app.slide;

import liveroom.BaseLiveRoomPresenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackSession {
    public Map callbacks;
    public final Object target;

    public CallbackSession(String cookieString, Map headers) {
        this.target = cookieString;
        this.callbacks = headers;
    }

    public CallbackSession(BaseLiveRoomPresenter listener) {
        this.target = listener;
        new ConcurrentHashMap<>();
    }
}
