package two

/** A name paired with an enabled flag. */
data class ToggleState(
    val name: String,
    val enabled: Boolean,
)
