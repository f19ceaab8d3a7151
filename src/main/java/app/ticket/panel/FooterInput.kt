package app.ticket.panel

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The panel's footer text input: shows the current text and hands every edit to onChange (the
 * caller keeps the text, so what it stores is what shows).
 */
object FooterInput {

    @Composable
    fun show(
        modifier: Modifier,
        text: () -> String,
        onChange: (String) -> Unit
    ) {
        BasicTextField(
            value = text(),
            onValueChange = onChange,
            modifier = modifier,
            singleLine = true,
            textStyle = TextStyle(color = Color.White, fontSize = 14.sp)
        )
    }
}
