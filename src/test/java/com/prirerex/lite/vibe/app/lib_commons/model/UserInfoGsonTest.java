/*
 * Reads a server user with Gson and checks its string flag, age and trader flag, the online state
 * derived from user_status, and the display name, then confirms that writing it back to JSON keeps
 * the UID and state.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import static org.junit.Assert.assertEquals;

import app.settings4.UserStatus2;
import com.google.gson.Gson;
import org.junit.Test;

/** A user as the server sends it: flags stay strings, user_status reads as an online state. */
public class UserInfoGsonTest {
    @Test
    public void readsTheServerNamesAndDerivesStatusAndName() {
        // The nickname is empty, so the display name asserted below is the uid "7". user_status 2
        // is expected to read as Busy.
        String json = "{\"uid\":\"7\",\"nickname\":\"\",\"is_online\":\"1\",\"user_status\":2,\"age\":23,\"is_trader\":true}";
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        assertEquals("1", user.isOnline());
        assertEquals(23, user.getAge());
        assertEquals(true, user.isTrader());
        assertEquals(UserStatus2.Busy, user.getUserOnlineStatus());
        assertEquals("7", user.getDisplayName());

        // Serialising with toJson and parsing again checks that the status written out still maps
        // to Busy.
        UserInfo back = new Gson().fromJson(new Gson().toJson(user), UserInfo.class);
        assertEquals(user.getUid(), back.getUid());
        assertEquals(UserStatus2.Busy, back.getUserOnlineStatus());
    }
}
