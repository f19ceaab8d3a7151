package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo

/**
 * CoinRechargeDialog2's product list: one row per product (coins over price, as CoinPayDialog's rows
 * show them), one selected at a time. Tapping a row selects it and hands (position, product) to
 * [onSelect]; the dialog fills [productsData] and [products] itself and calls notifyDataSetChanged.
 */
class CoinProductAdapter(
    private val context: Context,
    /** The coupon the dialog was opened with (null without one). */
    val couponInfo: CouponInfo?,
    private val onSelect: (Int, Product) -> Unit
) : RecyclerView.Adapter<CoinProductAdapter.ProductHolder>() {

    companion object {
        /**
         * Whether the dialog may restart an expired recharge countdown; the dialog clears it after
         * each check. It starts true, so an expired countdown restarts once per app run; nothing in
         * the tree sets it again.
         */
        @JvmStatic
        var allowCountdownReset: Boolean = true

        /** Set when a dialog's countdown has run to 0; the dialog's onDestroy reads and clears it. */
        @JvmStatic
        var countdownFinished: Boolean = false
    }

    /** The products response the rows come from (null until the first load). */
    var productsData: CoinProductsData? = null

    /** The rows, in list order. */
    val products: ArrayList<Product> = ArrayList()

    /** The selected row's position; the first row until one is tapped. */
    var selectedIndex: Int = 0

    class ProductHolder(row: LinearLayout, val coinsText: TextView, val priceText: TextView) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.gravity = Gravity.CENTER
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val coinsText = TextView(context)
        coinsText.gravity = Gravity.CENTER
        val priceText = TextView(context)
        priceText.gravity = Gravity.CENTER
        row.addView(coinsText)
        row.addView(priceText)
        return ProductHolder(row, coinsText, priceText)
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        holder.coinsText.text = product.displayCoins.toString()
        // skuPrice when present, else the currency symbol and the amount (as CoinPayDialog's rows).
        holder.priceText.text = product.skuPrice ?: ((product.unitSymbol ?: "") + product.originPayAmount)
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION || index >= products.size) return@setOnClickListener
            selectedIndex = index
            notifyDataSetChanged()
            onSelect(index, products[index])
        }
    }

    override fun getItemCount(): Int = products.size
}
