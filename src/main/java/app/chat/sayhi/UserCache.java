/*
 * Holds a user's UserInfo as live data, along with a user id, the shared SessionRegistry and a
 * static version counter.
 */
package app.chat.sayhi;

import app.session.SessionRegistry;
import app.ui14.LiveDataHolder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserCache extends LiveDataHolder<UserInfo> {
    public static int cacheVersion = 0;
    public String userId;
    public final SessionRegistry store = SessionRegistry.instance;
}
