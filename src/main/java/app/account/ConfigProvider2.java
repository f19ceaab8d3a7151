/*
 * Marker interface that adds no members to Provider's openTask.
 */
package app.account;

public interface ConfigProvider2 extends Provider {
}
