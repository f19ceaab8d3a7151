package app.model.data

/** The screen recording status (value: recording) under the name these subscribers use. */
typealias MediaRecordStatusEvent = BoolHolder
