package app.api2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Resolves a host name to its addresses.
 */
public interface HostResolver {
    /**
     * Throws UnknownHostException when the host has no addresses.
     */
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
