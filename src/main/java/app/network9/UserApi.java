/*
 * Public name for RepositoryHolder; adds no members of its own.
 */
package app.network9;

public interface UserApi extends RepositoryHolder {
}
