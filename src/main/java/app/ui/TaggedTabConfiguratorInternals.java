package app.ui;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

/**
 * The gson ObjectConstructor and Firebase SuccessContinuation roles of {@link TaggedTabConfigurator}, moved unchanged
 * here: the tree builds TaggedTabConfigurator only as UserProfileActivity's and
 * LiveTabFragment2's tab strategies (kinds 0, 2) and IxbeNiaFragment2's game click (kind 1); nothing hands it to gson or
 * a Firebase task, and these members call shrunk library internals (ConstructorConstructor.p1, ConfigFetchHandler.cv)
 * that no public API matches. The two role types left TaggedTabConfigurator's header; the imports only they used moved
 * with them. This file stays out of the build.
 */
abstract class TaggedTabConfiguratorInternals implements SuccessContinuation, ObjectConstructor {
    Object target;

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // target must be a String.
        return ConstructorConstructor.p1((String) this.target);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // target must be the FetchResponse captured earlier; obj is the container the task
        // produced.
        return ConfigFetchHandler.cv((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }
}
