package app.cloud;

/**
 * The entry point PresenceHolder resolves from the application (or, failing that, from
 * ServiceLocator): the store the IM login is reported to (LoginStatusCollector).
 */
public interface PresenceProvider {
    RemoteDataStore getPresence();
}
