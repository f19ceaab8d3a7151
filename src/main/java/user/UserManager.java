/*
 * Process-wide holder of the current user's info, reached through three static aliases that all
 * point to the one SingletonHolder instance. setUserInfo replaces the user under the instance lock
 * and, when the AppDataCache debug flag is on, logs the user as JSON.
 */
package user;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.google.gson.Gson;

import app.config5.AppDataCache;

import app.device2.JsonUtils;

import app.core4.AppLog;

public final class UserManager {

    public static final class SingletonHolder {
        public static final UserManager instance = new UserManager();
    }

    /** The shared instance, as Kotlin callers reach it (UserManager.instance). */
    public static final UserManager instance = SingletonHolder.instance;

    /** The shared instance under the holder name the login code uses (UserManager.Holder.instance). */
    public static final class Holder {
        public static final UserManager instance = SingletonHolder.instance;
    }

    public UserManager() {

    }
    /**
     * volatile, so reads outside the synchronized setter see the latest user.
     */
    public volatile UserInfo userInfo;
    public final synchronized void setUserInfo(UserInfo info) {
        this.userInfo = info;
        if (userInfo != null) {
            userInfo.setPhone(info.getPhone());
        }
        // Logging happens only while the AppDataCache debug flag is on, so user data is written to
        // the log only in debug mode.
        if (AppDataCache.isDebug) {
            Gson gson = JsonUtils.gson;
            AppLog.logInfo(StringDecoder.decode("UserMgr"), StringDecoder.decode("seraUtrGeC> ets-em-ne").concat(JsonUtils.toJson(userInfo)));
        }
    }


}
