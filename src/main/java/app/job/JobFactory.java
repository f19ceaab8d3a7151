package app.job;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * The parent job of a shared coroutine scope (DispatchScope's): a supervisor with no parent, so
 * one failed child does not cancel the scope or its other children.
 */
public final class JobFactory {

    private JobFactory() {
    }

    public static CompletableJob createDefaultBuilder() {
        return SupervisorKt.SupervisorJob(null);
    }
}
