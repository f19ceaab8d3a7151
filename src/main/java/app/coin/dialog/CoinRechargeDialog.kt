/*
 * Shows a recharge popup for one card type and hands the purchase to the view model's payment
 * flow. onCreate reads the card type, origin page, promotion JSON and VIP flag from the arguments.
 * onViewCreated sets the scene and session before the base view setup, and initViews binds the
 * views and the pay click. When products arrive, onProductsLoaded picks the product whose cardType
 * matches and fills the texts, or closes the dialog if none matches. A pay click starts payment
 * with that product, then always dismisses.
 */
package app.coin.dialog

import app.message2.AnalyticsTracker
import android.app.Dialog
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.game.web.PayActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogDismissListener
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardPromotion
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import app.svga.CommonUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.device2.JsonUtils
import app.room.share.RoomStateUtils
import app.calltask.SessionConfig
import StringDecoder.StringDecoder

class CoinRechargeDialog : BaseRechargeDialog() {

    /**
     * Sent as payMethod in the products-loaded event and then cleared, so only the first load
     * reports true.
     */
    var firstShow = true
    val popupName: String = StringDecoder.decode("ruppcp_eoo")
    /**
     * Key used to pick the product from coinData; it stays empty when the argument is missing.
     */
    var cardType: String = StringDecoder.decode("")
    var fromPage: String = StringDecoder.decode("")
    var coinData: CoinProductsData? = null
    var isVip: Boolean = true
    var promotionJson: String = StringDecoder.decode("")

    lateinit var payButton: View
    lateinit var amountView: TextView
    lateinit var rewardView: TextView
    lateinit var priceView: TextView
    lateinit var originalPriceView: TextView
    var bannerView: View? = null
    var footerView: View? = null
    /**
     * Null until onProductsLoaded finds a match; the pay click treats null as a failure to start
     * payment.
     */
    var selectedProduct: Product? = null

    override fun getLayoutResId(): Int = R.layout.mfn

    /**
     * The lateinit views are only assigned inside the contentView block, so contentView must
     * already be inflated when this runs.
     */
    override fun initViews() {
        contentView?.let { root ->
            originalPriceView = root.findViewById(R.id.hrx)
            payButton = root.findViewById(R.id.m2_)
            amountView = root.findViewById(R.id.hxb)
            rewardView = root.findViewById(R.id.hlf)
            priceView = root.findViewById(R.id.her)
            root.findViewById<TextView>(R.id.hkw)
            root.findViewById<TextView>(R.id.hrv)
            bannerView = root.findViewById(R.id.huc)
            footerView = root.findViewById(R.id.m2q)
            root.findViewById<ImageView>(R.id.o_z)
            root.findViewById<ImageView>(R.id.o6d)
        }
        AnalyticsTracker.sendLongEvent(StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poysn_woai_wwhd"), scene.name, sessionId = sessionId, pageName = StringDecoder.decode("mcean_ytgaoldrhp_"), sourceName = StringDecoder.decode("tyeivpp_"))
        // Strikes through the original price so it reads as the pre-discount amount next to
        // priceView.
        originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        payButton.setOnClickListener(PayClickListener(payButton, this))
        dialog?.setOnDismissListener(DialogDismissListener(this, 1))
    }

    /**
     * Relies on onCreate having set cardType and promotionJson. The amount and reward texts come
     * from the parsed promotion, while both price texts come from the matched product.
     */
    override fun onProductsLoaded(products: CoinProductsData, trackShown: Boolean) {
        AnalyticsTracker.sendLongEvent(StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poc_rc_upyudws_andoitw"), scene.name, sessionId = sessionId, pageName = StringDecoder.decode("mcean_ytgaoldrhp_"), sourceName = StringDecoder.decode("tyeivpp_"), payMethod = firstShow.toString(), hasCoupon = products.payMethod())
        firstShow = false
        coinData = products
        try {
            Logger.log(StringDecoder.decode("MamonCeFneatRltmgdrraooinylcDemdhg"), StringDecoder.decode("rdrm cpoan divc=em  e") + cardType)
            val promotion = JsonUtils.gson.fromJson(promotionJson, VipCardPromotion::class.java)
            // Takes the first product whose cardType equals the argument; the result is null when
            // coinData or its list is null, or when nothing matches.
            val matched = coinData?.coinProducts?.find { it.cardType == cardType }
            selectedProduct = matched
            if (matched != null) {
                amountView?.text = promotion.amount.toString()
                rewardView?.text = promotion.instantRewardAmount.toString()
                priceView?.text = matched.formatPriceText()
                originalPriceView?.text = matched.formatDiscountAmountText()
                // The shown event is sent only when the caller asks for it, and its variant is
                // chosen by isVip.
                if (trackShown) {
                    AnalyticsTracker.sendTripleEleven(StringDecoder.decode("shwo"), StringDecoder.decode(if (isVip) "mchhrn_tc_eadregylrao" else "nera_megolhcarr"), cardType)
                }
            } else {
                Logger.log(StringDecoder.decode("MamonCeFneatRltmgdrraooinylcDemdhg"), StringDecoder.decode("cf anoop inritdv pc tudn"))
                // With no matching product the popup closes, and a PayActivity host is finished
                // too.
                dismissAllowingStateLoss()
                if (activity is PayActivity) {
                    activity?.finish()
                }
            }
        } catch (e: Exception) {
            // Any parse or lookup exception is only logged; the dialog stays open with whatever
            // texts were already set.
            Logger.log(StringDecoder.decode("MamonCeFneatRltmgdrraooinylcDemdhg"), StringDecoder.decode("pi sontd:rrcetueL") + e.message)
        }
    }

    override fun getPageName(): String {
        return StringDecoder.decode("mcean_ytgaoldrhp_")
    }

    override fun getSourceName(): String {
        return StringDecoder.decode("tyeivpp_")
    }

    /**
     * Enables cancel on an outside touch each time the dialog is fetched.
     */
    override fun getDialog(): Dialog? {
        val base = super.getDialog()
        base?.setCanceledOnTouchOutside(true)
        return base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        cardType = arguments?.getString(StringDecoder.decode("ceadytrp_")) ?: StringDecoder.decode("")
        fromPage = arguments?.getString(StringDecoder.decode("frmo")) ?: StringDecoder.decode("")
        promotionJson = arguments?.getString(StringDecoder.decode("etx")) ?: StringDecoder.decode("")
        // Overwrites the field's default of true: with no arguments, or no such key, the
        // comparison yields false.
        isVip = arguments?.getBoolean(StringDecoder.decode("v_erphr_griacecad")) == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A ColorDrawable of 0 makes the window background fully transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        if (RoomStateUtils.isGroupRoom()) {
            // Inside a group room the window is shown without dimming what lies behind it.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated runs; every event that is sent later with scene.name
        // reports this value.
        scene = EventScene.MONTHLY_CARD_RECOMMEND
        SessionConfig.update(popupName)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val NO_FLAG: Int = 0
    }

    /**
     * Keeps references to the button and the dialog. Each click reads the dialog's
     * selectedProduct, coinData and scene at that moment.
     */
    class PayClickListener(val view: View, val dialog: CoinRechargeDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            // Blocks repeat clicks at once; ClickRestoreTask makes the button clickable again 600
            // ms later.
            view.isClickable = false
            AnalyticsTracker.sendTripleEleven(StringDecoder.decode("rehgrcea"), StringDecoder.decode(if (dialog.isVip) "mchhrn_tc_eadregylrao" else "nera_megolhcarr"), dialog.cardType)
            // Clicks coming from the VIP page skip payment entirely and fall through to the
            // dismiss below.
            if (dialog.fromPage != "vip_page") {
                AnalyticsTracker.sendLongEvent(StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poa_wccdnwi_ylik"), dialog.scene.name, sessionId = dialog.sessionId, pageName = StringDecoder.decode("mcean_ytgaoldrhp_"), sourceName = StringDecoder.decode("tyeivpp_"))
                val productOpt = dialog.selectedProduct
                // launched is null when no product is selected or when coinData is null, because
                // the let then returns null; otherwise it holds the let's Unit result.
                val launched = if (productOpt != null) {
                    dialog.requireContext()
                    // Refreshes user info before the payment request is built.
                    CommonUtils.refreshUserInfo()
                    dialog.coinData?.let { coinData ->
                        dialog.viewModel.startPayment(dialog.requireContext(), PaymentParamModel(payTagId = dialog.sessionId,
                            productId = dialog.selectedProduct?.productId ?: StringDecoder.decode(""), productsData = coinData, payScene = dialog.scene, productType = StringDecoder.decode("tyeivpp_"), wType = StringDecoder.decode("mcean_ytgaoldrhp_")))
                        dialog.dismissAllowingStateLoss()
                        if (dialog.activity is PayActivity) {
                            dialog.activity?.finish()
                        }
                    }
                } else {
                    null
                }
                // Failure path: shows a toast and sends a click event that carries a failure
                // result.
                if (launched == null) {
                    Logger.e(StringDecoder.decode("MamonCeFneatRltmgdrraooinylcDemdhg"), StringDecoder.decode("ot tcloap Bk ntluafdy =lonrC iPuhitncilwu"))
                    ToastHelper.showToast(com.prirerex.lite.vibe.app.R.string.qxy)
                    AnalyticsTracker.sendLongEvent(StringDecoder.decode("podwyiwan_"), StringDecoder.decode("po__lr_ocykdwrranciiew"), dialog.scene.name, sessionId = dialog.sessionId, pageName = StringDecoder.decode("mcean_ytgaoldrhp_"), sourceName = StringDecoder.decode("tyeivpp_"), result = StringDecoder.decode("eolrluoncp_d_rrtru"))
                }
            }
            // Runs for every click, whichever branch was taken, so the popup always closes after a
            // tap.
            dialog.dismissAllowingStateLoss()
            if (dialog.activity is PayActivity) {
                dialog.activity?.finish()
            }
            // re-enable the button after a short delay to block double clicks
            view.postDelayed(ClickRestoreTask(view), 600L)
        }

        /**
         * Posted on the same button; it only restores clickability and does nothing else.
         */
        class ClickRestoreTask(val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
