/*
 * Empty marker interface with no members; ConfigManager2 is the implementation shown here.
 */
package app.config2;

public interface ConfigContext {
}
