/*
 * Public extension of ServiceAccessor that lets code outside this package call getService.
 */
package app.rpc2;

public interface ServiceHandle extends ServiceAccessor {
}
