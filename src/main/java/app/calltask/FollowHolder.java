package app.calltask;

import java.util.List;

import app.core4.Logger;

/**
 * The list report a review build makes after a sign-in fails or is cancelled
 * ({@code app.util3.AppUtils.showIfAllowed}, which passes no key, an empty list and no extra).
 * Where the report goes is told nowhere in the tree, so it is written to the app log.
 */
public final class FollowHolder {

    private FollowHolder() {
    }

    public static void reportList(String key, List<?> items, String extra) {
        Logger.i("FollowHolder", "reportList key=" + key + " items=" + items + " extra=" + extra);
    }
}
