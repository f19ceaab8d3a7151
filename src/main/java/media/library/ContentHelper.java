/*
 * Two static wrappers over Android calls: a ContentResolver query that takes a Bundle of query
 * arguments, and receiver registration guarded by a permission.
 */
package media.library;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.login2.GoogleSignInHelper.SignInResultReceiver;

public final class ContentHelper {
    public static Cursor queryMedia(ContentResolver resolver, Uri uri, String[] projection, Bundle bundle) {
        // The Bundle form of query needs API 26 or later; no CancellationSignal is passed.
        return resolver.query(uri, projection, bundle, null);
    }

    public static void registerReceiver(Activity activity, SignInResultReceiver receiver, IntentFilter filter, String permission) {
        // A null scheduler makes broadcasts arrive on the main thread; the int 2 is passed as the
        // flags argument.
        activity.registerReceiver(receiver, filter, permission, null, 2);
    }
}
