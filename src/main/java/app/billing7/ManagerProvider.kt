package app.billing7

import com.android.billingclient.api.ProductDetails

/**
 * What the pay manager hands a store product query's answer to (PurchaseSyncHandler): the query's
 * result text, the store's product details and whether the answer concerns the listener's own
 * activity.
 */
typealias ManagerProvider = (String, List<ProductDetails>, Boolean) -> Unit
