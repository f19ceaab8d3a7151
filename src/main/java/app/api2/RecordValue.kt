package app.api2

/** A value a transport dispatcher publishes together with its [UserRecord] (see events9.TypedValueReader). */
interface RecordValue
