package app.live.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

/**
 * The kind-11 branch of {@link LiveActionTask#run()}, moved unchanged here (a move, not a deletion;
 * decision 24): nothing in the tree constructs a LiveActionTask of kind 11 (the posted kinds are 0, 3,
 * 4, 5, 7, 8, 9 and 10), and the branch calls the transport runtime's shrunk internal
 * {@code WorkInitializer.cv}, which no public API gives. This file stays out of the build.
 */
final class LiveActionTaskInternals {

    static void run(int kind, Object target) {
        switch (kind) {
            case 11:
                WorkInitializer.cv((WorkInitializer) target);
                return;
        }
    }
}
