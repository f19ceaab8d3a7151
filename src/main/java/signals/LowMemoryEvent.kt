package signals

/**
 * The system reported low memory; it carries no data.
 */
class LowMemoryEvent
