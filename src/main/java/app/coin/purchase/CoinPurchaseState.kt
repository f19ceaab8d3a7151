/*
 * Holds two brush-and-color pairs with value equality, so states built from equal brushes and
 * colors compare equal.
 */
package app.coin.purchase

import StringDecoder.StringDecoder
import app.hash.HashHelper
import app.text.ToStringHelper
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class CoinPurchaseState(
    val primaryStyle: Brush,
    val primaryColor: Color,
    val secondaryStyle: Brush,
    val secondaryColor: Color
) {
    /**
     * Checks identity first, then compares the four fields in declaration order and stops at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CoinPurchaseState) {
            return false
        }
        if (primaryStyle != other.primaryStyle) {
            return false
        }
        if (primaryColor != other.primaryColor) {
            return false
        }
        if (secondaryStyle != other.secondaryStyle) {
            return false
        }
        if (secondaryColor != other.secondaryColor) {
            return false
        }
        return true
    }

    /**
     * Folds the four fields together with a multiplier of 31, passing primaryColor and the running
     * value through HashHelper.mix. It reads the same fields that equals compares.
     */
    override fun hashCode(): Int {
        val first = primaryStyle.hashCode() * 31
        val second = HashHelper.mix(primaryColor, first, 31)
        val third = (secondaryStyle.hashCode() + second) * 31
        return secondaryColor.hashCode() + third
    }

    /**
     * Builds the text from decoded labels, each followed by its field's value, and ends with a
     * closing parenthesis. The primary color goes through ToStringHelper.appendValue together with
     * the next label.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pt(u=eaBulnderIgocrktdymhsctorSub"))
        builder.append(primaryStyle)
        builder.append(StringDecoder.decode(",ltetxo=rC o"))
        ToStringHelper.appendValue(primaryColor, builder, ",Buhrotnsb ut=")
        return builder.append(secondaryStyle)
            .append(StringDecoder.decode(",Trn=xultoteob Cto"))
            .append(secondaryColor.toString())
            .append(')')
            .toString()
    }
}
