package payevents

/**
 * Posted on the app's event bus when a payment goes on in the web pay page: the open pay screens
 * (the coin pay screen and the payment sheet) react to it.
 */
class WebPayEvent
