/*
 * Handles the result of one product details query. On success with a non-empty list, it prices the
 * declared products from the returned details, logs an analytics event, caches the raw details on
 * the owning PayManager and passes the priced list to the callback. It then compares the number of
 * declared products that have an id with the number priced. When the two differ, it reports the
 * ids that did not come back and, unless silent, starts a background task with them. A failed or
 * empty result only logs and returns, so nothing is cached and the callback is not called.
 */
package app.billing7

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.android.billingclient.api.ProductDetails
import payment.ProductInfo
import app.upload4.CoinProductsUpdater
import app.message2.AnalyticsTracker.RequestSender
import app.analytics4.EventChain as ListHelper
import app.analytics4.EventBuilder
import app.analytics4.EventChain as EventParamChain
import log.api.Analytics
import app.core4.Logger
import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder.decode
import StringDecoder.AppEnv
import StringDecoder.CoroutineLauncher
import Collections2.CollectionUtils
import Collections2.ListJoiner

/**
 * Implements the three-argument function type, so an instance can be passed wherever a (String,
 * List<ProductDetails>, Boolean) -> Unit is expected.
 */
class PurchaseSyncHandler(
    private val owner: PayManager,
    private val products: List<Product>,
    private val request: ProductInfo,
    private val silent: Boolean,
    private val callback: CoinProductsUpdater,
) : (String, List<ProductDetails>, Boolean) -> Unit {

    override operator fun invoke(iabResult: String, rawProducts: List<ProductDetails>, success: Boolean) {
        if (!success) {
            Logger.instance.e(decode("xsghp_"), decode("ssnkfl   tueo") + iabResult)
            return
        }
        if (rawProducts.isEmpty()) {
            Logger.instance.e(decode("xsghp_"), decode("syt umekp ") + iabResult)
            return
        }
        Logger.log(decode("xsghp_"), decode("skLtsu i") + rawProducts.size)

        val declaredProducts = products
        // Only products with a non-null, non-empty productId count as declared for the mismatch
        // check below. applySkuPrices still receives the whole unfiltered list.
        val productsWithProductId = ArrayList<Product>()
        for (item in declaredProducts) {
            if (item.productId.isNullOrEmpty()) {
                continue
            }
            productsWithProductId.add(item)
        }
        val matchedProducts = PayManager.applySkuPrices(declaredProducts, rawProducts)
        val currentRequest = request
        Analytics.EventDispatcher.logEvent(
            name = decode("gapy_"),
            title = decode("geuqdut_y_orcayrpp_"),
            item = decode("sez=i") + matchedProducts.size,
            cat = currentRequest.currency,
            des = currentRequest.name,
            veriy = currentRequest.description,
        )

        // The cache entry and sdkReady are both written before the callback runs, so code reached
        // from the callback already sees them.
        owner.skuPriceMap[currentRequest.type] = rawProducts
        PayManager.sdkReady = true
        callback.invoke(matchedProducts)

        Logger.log(
            decode("xsghp_"),
            decode("s:aezimeS") + matchedProducts.size + decode(" :suzikeS") + rawProducts.size +
                decode(" :iszideS") + productsWithProductId.size,
        )
        // Example: declared ids a, b, c and matched ids a, c give missingIds [b]. The check runs
        // one way only, so matched ids that are absent from the declared list are never reported.
        if (productsWithProductId.size != matchedProducts.size) {
            val declaredIds = ArrayList<String?>(CollectionUtils.sizeOrDefault(productsWithProductId))
            for (item in productsWithProductId) {
                declaredIds += item.productId
            }
            val rawIds = ArrayList<String?>(CollectionUtils.sizeOrDefault(matchedProducts))
            for (item in matchedProducts) {
                rawIds += item.productId
            }
            val missingIds = ArrayList<String?>()
            for (item in declaredIds) {
                if (item !in rawIds) {
                    missingIds += item
                }
            }
            val missingLabel = ListJoiner.joinToString(missingIds, decode(","), null, null, null, 62)
            val eventBuilder = EventBuilder(decode("apocapyig_t_n"))
            // The nested calls run from the innermost outward, handling the raw, declared-with-id
            // and matched counts in that order. The outermost result is the key under which the
            // missing-id count is stored.
            eventBuilder.putParam(
                ListHelper.reportAndGet(
                    matchedProducts.size,
                    eventBuilder,
                    ListHelper.reportAndGet(
                        productsWithProductId.size,
                        eventBuilder,
                        ListHelper.reportAndGet(
                            rawProducts.size,
                            eventBuilder,
                            EventParamChain.putFirst("ddpff_otcriu", eventBuilder, decode("soinbcaut_"), "sk_ziues"),
                            "piostdezrc_dui_",
                        ),
                        "sdeum_reziaptc_so",
                    ),
                    "s_luzie_tsbsi",
                ),
                missingIds.size.toString(),
            )
            eventBuilder.putParam(decode("isd"), missingLabel)
            eventBuilder.putParam(decode("ues_caehc"), silent.toString())
            RequestSender.send(eventBuilder, false, 3)
            // The task runs in a scope on the IO dispatcher and receives the same joined label
            // that was sent in the event.
            if (!silent) {
                CoroutineLauncher.launch(AppEnv.createScope(Dispatchers.IO), null, null, MissingProductsTask(missingLabel, null), 3)
            }
            Logger.log(
                decode("xsghp_"),
                decode("d:ifzifeS") + missingIds.size + decode(",ioie att itlnLsnDsocnutsk a") + missingLabel,
            )
        }
    }
}
