package colors

import androidx.compose.ui.graphics.Color

/**
 * The crush-bonus dialog's text colour (its count and button label). The tree does not give its value; white, as
 * the same dialog's other text (CrushBonusContent) is drawn.
 */
object LongFormatter {
    val textColor: Color = Color.White
}
