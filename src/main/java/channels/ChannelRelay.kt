package channels

import app.events6.EventRelay

/** A room event stream that hands on what is published as it is: publish(event, …) / observe(scope) { event, sticky -> }. */
class ChannelRelay<T> : EventRelay<T, T, T>(0, { it }, { it })
