package two

/** A name paired with an enabled flag. */
internal data class ToggleState(
    val name: String,
    val enabled: Boolean,
)
