package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import StringDecoder.StringDecoder;

/**
 * Binds a UserStatus into four arguments: uid, isOnline, isBusy, then uid again.
 */
public final class UserStatusUpdateStatement extends eTS.mu {
    public UserStatusUpdateStatement(eTS.GO database, int index) {
        super(database, index);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("UR`f`?i,`E`TRi ,es?uDOnis   PT` nuR? S`? =BEOB`Ooisdud=EA`i _`ir Au eys=T l=   nHW E`");
    }

    @Override
    public final void jf(e0E.lg statement, Object o) {
        // A non-UserStatus argument throws ClassCastException here.
        UserStatus entity = (UserStatus) o;
        if (entity.getUid() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, entity.getUid());
        }
        if (entity.isOnline() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, entity.isOnline());
        }
        if (entity.isBusy() == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, entity.isBusy());
        }
        // uid is bound a second time, at 4, from the same getter as index 1, so both always carry
        // the same value. A null uid goes to aIW at both positions.
        if (entity.getUid() == null) {
            statement.aIW(4);
        } else {
            statement.XT(4, entity.getUid());
        }
    }
}
