/*
 * Package-private contract for any object that can supply a LegacyRpcService.
 */
package app.legacy.rpc;

interface LegacyServiceAccessor {
    LegacyRpcService getService();
}
