/*
 * Wraps Compose's BasicTextField as a controlled text input that filters each edit and draws
 * decoration around the editable text. Every edit passes a length check and, for single-line
 * fields, newline removal before it reaches the caller's onValueChange. The caller must pass the
 * result back through value, or the field will not change. The decoration box applies the optional
 * container modifier and horizontal padding, then lays out a row with the leading icon, a weighted
 * text area and the trailing icon. The placeholder shows only while value is empty.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import units.scaledSp

/**
 * Text field built on [BasicTextField] with an optional placeholder and
 * leading/trailing icons laid out in a row around the input.
 *
 * Changes longer than [maxLength] are ignored; when [maxLines] is 1 the field
 * is single-line and newlines are stripped from the entered text.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    maxLines: Int = 1,
    fontSize: TextUnit = scaledSp(16),
    textColor: Color = Color(0xFF181818),
    maxLength: Int = Int.MAX_VALUE,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    containerModifier: (@Composable (Modifier) -> Modifier)? = null,
    horizontalPadding: Dp = 16.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = NoOpCallback,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color(0xFF0FBFFE)),
) {
    // textColor and fontSize are copied over textStyle, so they override any colour or size set
    // there. IntrinsicSize.Min sizes the field's height to its content instead of letting it
    // stretch.
    BasicTextField(
            value = value,
            onValueChange = {
                if (it.length <= maxLength) {
                    // The length check runs on the raw edit, before newlines are stripped, and an
                    // edit that fails it is dropped without calling onValueChange. For example,
                    // with maxLength 5 in a single-line field, pasting "ab\ncd\n" (length 6) is
                    // rejected even though "abcd" would fit.
                    onValueChange(
                        if (maxLines == 1 && it.contains('\n')) {
                            // Every '\n' is removed, so pasting "a\nb" into a single-line field
                            // reports "ab".
                            it.replace("\n", "")
                        } else it
                    )
                }
            },

            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(color = textColor, fontSize = fontSize),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            modifier = modifier.height(IntrinsicSize.Min),
            decorationBox = { innerTextField ->
                Box(
                    (containerModifier?.invoke(Modifier) ?: Modifier)
                        .padding(horizontal = horizontalPadding)
                ) {
                    // The row always centres the icons vertically; only the text area uses the
                    // alignment parameter.
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        leadingIcon?.invoke(this)
                        // weight(1f) gives the text area all the width left after the icons are
                        // measured.
                        Box(
                            Modifier.weight(1f).align(alignment).let {
                                // off-center alignments get vertical breathing room
                                if (alignment != Alignment.CenterVertically) {
                                    // With the default 16.dp horizontalPadding, top- or
                                    // bottom-aligned text gets 8.dp above and below.
                                    it.padding(vertical = horizontalPadding / 2)
                                } else it
                            }
                        ) {
                            // This tests the value the caller passed in, so the placeholder
                            // disappears only after the caller accepts the first character.
                            if (value.isEmpty()) {
                                placeholder?.invoke()
                            }
                            // The text is composed after the placeholder so that the text and
                            // cursor draw on top of it.
                            innerTextField()
                        }
                        // Invoked last in the row, so the trailing icon sits at the end, after the
                        // weighted text area.
                        trailingIcon?.invoke(this)
                    }
                }
            }
    )
}
