/*
 * OkHttp Dns wrapper that resolves through a DnsAdapter and, after each lookup that returns,
 * refreshes the lazily obtained ConnectionProbe before handing back the addresses.
 */
package app.dns3;

import StringDecoder.StringDecoder;

import app.probe.ConnectionProbe;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class DnsMetricsWrapper implements Dns {
  public final Dns delegate;
  public DnsMetricsWrapper(DnsAdapter delegate){
    StringDecoder.decode("SmezONeitiDfldpS");
    this.delegate = delegate;
  }

  @Override
  public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
    // If the lookup throws, the probe is not refreshed and the exception reaches OkHttp.
    List<InetAddress> addresses = delegate.lookup(hostname);
    ((ConnectionProbe) ConnectionProbe.lazyProbe.getValue()).refresh();
    return addresses;
  }

  @Override
  public final String toString() {
    return delegate.toString();
  }
}
