package app.model.data

/** Event bus message: A call is about to start: video playback pauses. */
class CallDelayCheckEvent
