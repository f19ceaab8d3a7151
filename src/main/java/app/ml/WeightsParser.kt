package app.ml

/** The parser of a model's weights file; its class is the crash-guard key of that parsing. */
object WeightsParser
