package text

/** A mutable slot; [value] stays null until it is assigned. */
class ValueHolder(@JvmField var value: Any?)
