/*
 * Mutable box holding one LiveHintInfo that callers read and replace directly.
 */
package app.live.model2;

public final class ConfigHolder {
    public LiveHintInfo config;
}
