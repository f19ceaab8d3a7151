// Stand-in for KOOM's common config (com.kwai.koom, not served by any registry): the members the app calls.
package com.kwai.koom.base

import android.app.Application

/** What every KOOM monitor shares: the application, debug mode and the app's version name. */
class CommonConfig private constructor(
    val application: Application?,
    val debugMode: Boolean,
    val versionNameInvoker: () -> String,
    val sdkVersionMatch: Boolean
) {
    class Builder {
        private var application: Application? = null
        private var debugMode = true
        private var versionNameInvoker: () -> String = { "" }
        private var sdkVersionMatch = false

        fun setApplication(application: Application) = apply { this.application = application }

        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }

        fun setVersionNameInvoker(invoker: () -> String) = apply { this.versionNameInvoker = invoker }

        fun setSdkVersionMatch(match: Boolean) = apply { this.sdkVersionMatch = match }

        fun build() = CommonConfig(application, debugMode, versionNameInvoker, sdkVersionMatch)
    }
}
