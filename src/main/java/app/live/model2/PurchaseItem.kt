/*
 * Pairs a possibly null payment Product with a fixed selected flag. Only product can be
 * reassigned, and equality defers to Product's own equals.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import StringDecoder.StringDecoder

class PurchaseItem(
    var product: Product? = null,
    val selected: Boolean = false
) {
    override fun toString(): String {
        return StringDecoder.decode("LrfcyntopeIitv(PurcuodaPod=") + product +
            StringDecoder.decode(",uC de=ssnimo") + selected + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseItem) return false
        if (product != other.product) return false
        if (selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        // A null product contributes 0, so an unselected item with no product hashes to 31*0+1237
        // = 1237.
        var result = product?.hashCode() ?: 0
        result = 31 * result + selected.hashCode()
        return result
    }

}
