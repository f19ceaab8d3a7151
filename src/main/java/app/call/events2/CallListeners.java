/*
 * Holds a log tag and a process-wide registry of CallListener instances.
 */
package app.call.events2;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core4.AppLog;
import StringDecoder.StringDecoder;

public final class CallListeners {
    public static final AppLog.LogTag logTag = new AppLog.LogTag(StringDecoder.decode("URareCloplse"));
    /**
     * A copy-on-write list lets code iterate over a snapshot while listeners are added or removed,
     * with no ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<CallListener> listeners = new CopyOnWriteArrayList<>();
}
