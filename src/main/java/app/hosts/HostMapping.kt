package app.hosts

/**
 * The host mapping a ClientConfig carries (ClientConfig.hostMapping); AppBootstrap gives every
 * config built at start-up a new, empty one.
 */
class HostMapping
