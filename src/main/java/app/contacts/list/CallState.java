package app.contacts.list;

import android.content.Context;

/**
 * The host state the contacts list's click listeners read: the context LinkClickListener opens a
 * link from, and whether LoginGuardClickListener skips its permission prompt. Declared nowhere in
 * the tree; written from those two readers (nothing constructs either listener yet).
 */
public final class CallState {
    public final Context context;
    public final boolean skipPermissionCheck;

    public CallState(Context context, boolean skipPermissionCheck) {
        this.context = context;
        this.skipPermissionCheck = skipPermissionCheck;
    }
}
