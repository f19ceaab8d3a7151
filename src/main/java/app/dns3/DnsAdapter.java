/*
 * Adapts a HostResolver to OkHttp's Dns interface by forwarding each lookup unchanged, so results
 * and exceptions pass straight through; toString joins a decoded label with the resolver's own
 * string.
 */
package app.dns3;

import StringDecoder.StringDecoder;

import app.dns.HostResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class DnsAdapter implements Dns{
  public final HostResolver delegate;

  public DnsAdapter (HostResolver delegate){
    this.delegate = delegate;
  }

  @Override
  public final List<InetAddress> lookup(String host) throws UnknownHostException {
    return delegate.lookup(host);
  }

  @Override
  public final String toString(){
    return StringDecoder.decode("EnecD_ahsnn")
      + delegate;
  }
}
