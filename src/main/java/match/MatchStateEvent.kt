package match

/**
 * Matching started (matching true) or ended.
 */
class MatchStateEvent(val matching: Boolean)
