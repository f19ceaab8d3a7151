package eventtypes

/** Posted on the app event bus once the daily greeting dialog has been built and shown. */
class GreetingShownEvent
