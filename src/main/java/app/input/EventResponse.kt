package app.input

/** The app server's answer to an EventWrapper (LoginStatusSink logs it). */
class EventResponse
