package transport;

import app.api2.RequestOptions;

/**
 * Builds the client of one Wire RPC service. Each service interface carries one implementation
 * (its INSTANCE), which creates the service's client for the service name, host and path it is
 * given, with the request options used when a call passes none. The result is typed Object, so
 * callers cast it to the service.
 */
public interface MessageFactory {
    Object create(String service, String host, String path, RequestOptions options);
}
