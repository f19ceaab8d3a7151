package app.media

// The tree gives these states no values: numbered in the order the callers first name them.
/** The media state the call view model hands the engine controller once the channel is joined. */
enum class MediaState(val value: Int) {
    JOINED(0),
    PUBLISHED(1)
}
