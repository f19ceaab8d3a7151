package events

/**
 * Asks the home screen to show the first-payment guide; it carries no data.
 */
class FirstPayGuideEvent
