/*
 * Keeps one LiveUserRepository per string key in a process-wide concurrent map, and the keys are
 * built from the current user's uid. Every repository it creates shares the single
 * UserStatusRepository in lock. clearAll resets the held state and empties both maps, so a later
 * getOrCreate builds new repositories.
 */
package app.session;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.user3.UserManager;
import app.user3.UserRepository2;
import app.user3.UserStatusRepository;

import app.core4.Logger;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();
    /**
     * This one instance is passed to every LiveUserRepository that getOrCreate creates.
     */
    public static final UserStatusRepository lock = new UserStatusRepository();
    public static final ConcurrentHashMap<String, LiveUserRepository> entries = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, MutableStateFlow<Boolean>> flows = new ConcurrentHashMap<>();

    public static String buildKey(String namesuffix) {
        StringBuilder builder = new StringBuilder();
        UserProperties properties = UserManager.getCurrentUser();
        // With no current user, the append adds the text "null" in place of the uid. Keys
        // therefore stay distinct per user, and a missing user gets its own key too.
        return builder.append(properties != null ? properties.getUid() : null).append(namesuffix)
                .append(StringDecoder.decode("c_e_ceuginmtcasaa_khsq")).toString();
    }

    public static LiveUserRepository getOrCreate(String key) {
        ConcurrentHashMap<String, LiveUserRepository> entries2 = entries;
        LiveUserRepository obj = entries2.get(key);
        if (obj == null) {
            LiveUserRepository liveUserRepository = new LiveUserRepository(key, lock);
            // Two threads may both build a repository for the same key. putIfAbsent keeps the
            // first one stored, and the other thread returns that stored instance, so every caller
            // gets the same object for a key.
            obj = entries2.putIfAbsent(key, liveUserRepository);
            if (obj == null) {
                obj = liveUserRepository;
            }
        }
        return obj;
    }

    public static void clearAll() {
        Logger logger = Logger.ErrorLogger;
        Logger.log(StringDecoder.decode("CSartteghaotDaa"), StringDecoder.decode("caerl"));
        ConcurrentHashMap<String, LiveUserRepository> entries2 = entries;
        Collection<LiveUserRepository> values = entries2.values();
        // Each entry's state is cleared and its listener is removed from UserRepository2 before
        // the map is emptied. Otherwise the removed repositories would keep receiving updates.
        for (LiveUserRepository liveUserRepository : values) {
            liveUserRepository.userInfoState.setValue(null);
            UserRepository2.listeners.remove(liveUserRepository.userListener);
        }
        entries2.clear();
        flows.clear();
    }
}
