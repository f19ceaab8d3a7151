/*
 * Gives access to a UserDataSource through repository().
 */
package app.network9;

interface RepositoryHolder {
    UserDataSource repository();
}
