package textfield

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * The app's plain text field (the dialogs' InputField): [textStyle] with the given font, size and
 * colour; input longer than [maxLength] is cut to it; [maxLines] 0 means no line limit.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    fontFamily: FontFamily?,
    fontSize: TextUnit,
    textColor: Color,
    maxLength: Int,
    maxLines: Int,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    BasicTextField(
        value = value,
        onValueChange = { text -> onValueChange(if (maxLength > 0 && text.length > maxLength) text.take(maxLength) else text) },
        modifier = modifier,
        textStyle = textStyle.merge(TextStyle(color = textColor, fontSize = fontSize, fontFamily = fontFamily)),
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
    )
}
