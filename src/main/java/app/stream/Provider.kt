package app.stream

/**
 * Whose SDK carried the traffic of a stream record (the record's extra); the live pushers and the
 * call use the Agora engine.
 */
enum class Provider {
    Agora,
}
