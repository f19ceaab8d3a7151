/*
 * Declares the account operations: reporting an error code, showing a dialog on a
 * FragmentActivity, and fetching user info in suspend style. The two default overloads and the
 * nested Defaults helper all forward to the four-argument showDialog, always with immersive false.
 */
package account;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

public interface AccountService {
    void onError(int code);

    void showDialog(FragmentActivity listener, String position, boolean autoDismiss, boolean immersive);

    /**
     * The Continuation parameter and Object return follow the Kotlin suspend convention: the
     * result is either the UserInfo or the coroutine suspension marker.
     */
    Object fetchUserInfo(String str, Continuation<? super UserInfo> continuation);

    /**
     * showDialog with its defaults (autoDismiss and immersive false), as Kotlin callers call it.
     */
    default void showDialogWithDefaults(FragmentActivity activity, String uid) {
        showDialog(activity, uid, false, false);
    }

    /**
     * showDialog with immersive false.
     */
    default void showDialogWithDefaults(FragmentActivity activity, String uid, boolean autoDismiss) {
        showDialog(activity, uid, autoDismiss, false);
    }

    /**
     * showDialog 的默认参数重载
     */
    final class Defaults {
        public static void showDialogWithDefaults(AccountService accountService, FragmentActivity listener, String category, boolean z, int recStart) {
            // Bit 4 of recStart forces autoDismiss to false. For example, recStart 4 with z true
            // gives false, and recStart 0 with z true keeps true.
            accountService.showDialog(listener, category, (recStart & 4) != 0 ? false : z, false);
        }
    }
}
