@file:JvmName("CountFormat")

package app.ui12

/** [ViewAndNetUtil.formatCountLarge] as an extension, as the rank lists call it: `coins.formatCountLarge()`. */
fun Int.formatCountLarge(): String = ViewAndNetUtil.formatCountLarge(this)
