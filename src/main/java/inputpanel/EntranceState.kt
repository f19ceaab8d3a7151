package inputpanel

import app.chat.input.EventSink

/**
 * What the chat view model holds for the entrance the chat was opened from: the sink that reports
 * the input panel's actions under that entrance (PanelFactory.create takes it as the panel's
 * tracker; e.g. a TaggedEventSink with the entrance's tag).
 */
typealias EntranceState = EventSink
