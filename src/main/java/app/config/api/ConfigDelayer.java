/*
 * Adds no members of its own; it only extends ConfigBase.
 */
package app.config.api;

public interface ConfigDelayer extends ConfigBase {
}
