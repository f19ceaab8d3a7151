package app.model.data

/** The screen recording status: [value] is true while recording. */
class BoolHolder(@JvmField val value: Boolean)
