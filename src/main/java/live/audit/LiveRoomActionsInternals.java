package live.audit;

import android.content.Context;

/**
 * Members of {@link LiveRoomActions} that nothing calls or implements and that cannot compile: the type of
 * their last parameter ({@code AppContext} in this package) is declared nowhere in the tree. Moved here
 * unchanged; this file stays out of the build.
 */
interface LiveRoomActionsInternals {

    void openWithContext(Context context, String str, AppContext appContext);
}
