/*
 * Package-private contract for any object that can supply an RpcService.
 */
package app.rpc2;

interface ServiceAccessor {
    RpcService getService();
}
