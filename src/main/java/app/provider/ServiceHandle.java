/*
 * Public subtype of the package-private ServiceProvider that carries its getService accessor.
 */
package app.provider;

public interface ServiceHandle extends app.provider.ServiceProvider {
}
