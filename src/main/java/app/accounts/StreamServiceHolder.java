/*
 * Package-private accessor that returns a StreamService; code outside the package reaches it
 * through StreamProvider.
 */
package app.accounts;

interface StreamServiceHolder {
    StreamService getService();
}
