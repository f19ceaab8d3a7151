package events

/**
 * Asks the home screen to run its guide overlays; it carries no data.
 */
class OverlayGuideEvent
