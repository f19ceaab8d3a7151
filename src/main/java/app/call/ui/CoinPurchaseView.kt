package app.call.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coin.dialog.CoinPayDialog.CoinProductAdapter
import app.settings4.CallType
import app.ui11.EventDispatcher
import app.upload4.PurchaseViewModel
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PayDialogLayoutBean
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import payment.ProductInfo
import payment.RequestParams

/**
 * The coin purchase panel of a call: shown over the call screen when the caller tops up coins
 * during the call. It puts its product list into [attachTo], loads the coin products of the call
 * through [balanceViewModel], and a tapped product is paid through EventDispatcher (type 1), which
 * reads [coinData], [sessionId], [source], [callType] and [hostActivity] from here.
 * [onPaymentStateChanged] is told whether the panel shows.
 */
class CoinPurchaseView(
    val callerId: String?,
    val attachTo: ViewGroup?,
    val callType: CallType,
    val channelId: String?,
    val onPaymentStateChanged: (Boolean) -> Unit,
) {
    /** Told each product list that arrives. */
    var onCoinsLoaded: ((CoinProductsData) -> Unit)? = null

    /** The products on show; empty until a list arrives. */
    var coinData: CoinProductsData = CoinProductsData()

    /** The payment's tag: the call's channel, or the call id once [PanelViewModel.eventSink] names one. */
    var sessionId: String = channelId ?: ""

    /** The call channel a payment reports. */
    val source: String? get() = channelId

    /** Where payments start from: the call screen holding the panel. */
    val hostActivity: Context get() = attachTo?.context ?: DatingApplication.instance

    /** Loads the products and starts the payments. */
    val balanceViewModel = PurchaseViewModel()

    /** What the call screen tells the panel: the coins it needs and the call whose products to show. */
    val purchaseViewModel = PanelViewModel()

    /** The panel's view, made on the first [startCall]. */
    var rootView: View? = null
        private set

    private var adapter: CoinProductAdapter? = null
    private var observing = false

    private val productsObserver = Observer<Pair<CoinProductsData, Boolean>> { result ->
        val data = result.first
        coinData = data
        adapter?.hasFirstPayProduct = data.hasFirstPayProduct
        adapter?.setNewData(data.coinProducts.map { PayDialogLayoutBean(it) })
        onCoinsLoaded?.invoke(data)
    }

    fun callMode(): CallType = callType

    /** Shows the panel (made on the first call) and loads the call's products. */
    fun startCall() {
        val parent = attachTo ?: return
        val view = rootView ?: createView(parent).also { rootView = it }
        view.visibility = View.VISIBLE
        onVisibilityChanged(true)
        if (!observing) {
            balanceViewModel.coinProducts.observeForever(productsObserver)
            observing = true
        }
        loadProducts()
    }

    /** Tells the call screen whether the panel shows; hiding also stops listening for products. */
    fun onVisibilityChanged(visible: Boolean) {
        if (!visible && observing) {
            balanceViewModel.coinProducts.removeObserver(productsObserver)
            observing = false
        }
        onPaymentStateChanged(visible)
    }

    private fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.call_coin_purchase_panel, parent, false)
        // One row layout (the recharge dialog's product row); rows without an icon of their own
        // take the adapter's default one.
        val productAdapter = CoinProductAdapter(R.layout.sad, null)
        productAdapter.bestOfferPosition = 0
        productAdapter.defaultIconIds = ArrayList()
        productAdapter.vipCardIcons = HashMap()
        productAdapter.onItemClickListener = EventDispatcher(this, 1)
        adapter = productAdapter
        val list = view.findViewById<RecyclerView>(R.id.call_coin_products)
        list.layoutManager = LinearLayoutManager(parent.context)
        list.adapter = productAdapter
        parent.addView(view)
        return view
    }

    private fun loadProducts() {
        val activity = attachTo?.context as? FragmentActivity ?: return
        val scene = if (callType == CallType.AUDIO) EventScene.AudioCalling else EventScene.VideoCalling
        balanceViewModel.loadCoinProducts(activity, scene.name, RequestParams(ProductInfo(sessionId, callerId), 0))
    }

    private fun showState(state: UiState) {
        val coins = state.coins
        rootView?.findViewById<TextView>(R.id.call_coin_needed)?.text = coins?.toString() ?: ""
    }

    /** The coins the call needs, shown on the panel. */
    class UiState(var coins: Int? = null)

    /** The call whose products the panel shows. */
    class RateInfo(var rate: Int = 0)

    /** Hands each value it is given to [onValue]. */
    class Updates<T>(private val onValue: (T) -> Unit) {
        fun update(value: T) = onValue(value)
        fun submit(value: T) = onValue(value)
    }

    inner class PanelViewModel {
        val uiState = UiState()
        val uiStateData = Updates<UiState> { showState(it) }
        val rateInfo = RateInfo()

        /** A call id submitted here becomes the payment's tag and the products are loaded again. */
        val eventSink = Updates<RateInfo> { info ->
            sessionId = info.rate.toString()
            loadProducts()
        }
    }
}
