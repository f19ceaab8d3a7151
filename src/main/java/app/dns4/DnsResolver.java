package app.dns4;

import app.api2.HostResolver;

/**
 * DNS resolver type; adds nothing to {@link HostResolver}.
 */
public interface DnsResolver extends HostResolver { }
