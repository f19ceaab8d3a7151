package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Returns the addresses for host, or throws UnknownHostException if it cannot.
 */
public interface HostResolver {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
