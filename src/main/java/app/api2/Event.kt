package app.api2

/** A connection event a transport subscription ([Dispatcher2]) receives; [name] is what it is logged as. */
interface Event : RecordValue {
    fun name(): String
}
