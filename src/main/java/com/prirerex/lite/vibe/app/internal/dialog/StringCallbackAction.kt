/*
 * Calls the given callback with one fixed decoded string each time it is invoked.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder as AppStrings

class StringCallbackAction(
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() = callback(AppStrings.decode("chta"))
}
