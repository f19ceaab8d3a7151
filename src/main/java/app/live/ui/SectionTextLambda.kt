package app.live.ui

import androidx.compose.runtime.Composable

class SectionTextLambda(
    private val onClick: () -> Unit,
    private val title: String,
    private val message: String
) {
    @Composable
    operator fun invoke() {
        // Forwards the click callback, title and message unchanged to GiftScreen.
        GiftScreen(onClick, title, message)
    }
}
