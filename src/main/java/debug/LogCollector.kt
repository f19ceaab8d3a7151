package debug

/**
 * The support screen's log collector. SupportViewModel only creates one; the diagnostics it
 * publishes are built from the region and uid, so the collector holds nothing yet.
 */
class LogCollector
