package app.textfield

import androidx.compose.ui.text.TextLayoutResult

/** Default text layout callback that ignores the result. */
internal object NoOpCallback : (TextLayoutResult) -> Unit {
    /**
     * As a singleton, the default callback is the same instance on every call.
     */
    override fun invoke(layoutResult: TextLayoutResult) { }
}
