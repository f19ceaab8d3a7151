package live.audit;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The default branch of {@link RecordTask#run()} moved unchanged here: nothing in
 * the tree constructs a RecordTask (neither kind), and the branch calls ExoPlayer's obfuscated
 * {@code ListenerSet.h1(CopyOnWriteArraySet, int, Event)} (the listener set's send-to-every-holder step; its
 * holder type is private, so no public call does the same). This file stays out of the build.
 */
final class RecordTaskInternals {

    static void run(Object target, int seconds, Object payload) {
        switch (1) {
            default:
                // Every state other than 0 dispatches to the listener set.
                ListenerSet.h1((CopyOnWriteArraySet) target, seconds, (ListenerSet.Event) payload);
        }
    }
}
