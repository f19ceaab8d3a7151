/*
 * Public extension of LegacyServiceAccessor that makes getService reachable outside this package.
 */
package app.legacy.rpc;

public interface LegacyServiceHandle extends LegacyServiceAccessor {
}
