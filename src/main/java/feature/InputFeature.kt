package feature

/** The chat input bar's optional entries. Numbered in the order the callers first name them (nothing outside reads the numbers). */
enum class InputFeature {
    Image,
}
