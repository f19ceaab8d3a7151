package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Outlined text: [text] drawn with [stroke] in [strokeColor] (laid out with [strokeStyle]), and the
 * same text filled on top of it with [style] and [color] (an unspecified colour leaves the style's
 * colour or brush). Both layers get the same size and weight, so the outline lines up with the fill.
 */
@Composable
fun StrokeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeColor: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle = LocalTextStyle.current,
    strokeStyle: TextStyle = style,
    stroke: Stroke,
) {
    Box(modifier) {
        Text(
            text = text,
            color = strokeColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            style = strokeStyle.copy(drawStyle = stroke),
        )
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            style = style,
        )
    }
}
