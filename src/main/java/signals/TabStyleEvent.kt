package signals

/**
 * The home tab style (theme) changed; it carries no data.
 */
class TabStyleEvent
