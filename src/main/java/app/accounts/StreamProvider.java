/*
 * Public face of the package-private StreamServiceHolder; it inherits that interface's getService
 * accessor.
 */
package app.accounts;

public interface StreamProvider extends app.accounts.StreamServiceHolder {
}
