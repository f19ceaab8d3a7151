package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import StringDecoder.StringDecoder;

/**
 * Binds only the uid of a UserInfo, at index 1.
 */
public final class UserInfoDeleteStatement extends eTS.mu {
    public UserInfoDeleteStatement(eTS.GO database, int index) {
        super(database, index);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("DRrWiL f ?MouTeREsEEn ud``iEE`OF_H =  `");
    }

    @Override
    public final void jf(e0E.lg statement, Object o) {
        // The cast is to UserInfo, so a UserProperties that is not a UserInfo throws
        // ClassCastException here. A null uid goes to aIW.
        UserProperties userProperties = (UserInfo) o;
        if (userProperties.getUid() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, userProperties.getUid());
        }
    }
}
