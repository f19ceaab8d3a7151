package app.upload4;

import app.core4.Logger;
import app.call.message.PreferenceStore;

/**
 * Implements PreferenceStore with remove and putFlag doing nothing; getValue only logs an error
 * line with the given key appended to a fixed message.
 */
public final class UserStatusListener implements PreferenceStore {
    @Override
    public final void remove(String nameKey) {
    }

    @Override
    public final void putFlag(String nameKey, boolean flag) {
    }

    @Override
    public final void getValue(String someKey) {
        Logger.instance.error(StringDecoder.StringDecoder.decode("UVoMenIsfr"), StringDecoder.StringDecoder.decode("dwqeorrol of-rl=").concat(someKey));
    }
}
