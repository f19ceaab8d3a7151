package com.prirerex.lite.vibe.app.lib_commons.model

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

/** A row of the coin pay dialog's product list, holding the product it offers. */
data class PayDialogLayoutBean(
    val product: Product,
)
