/*
 * Stand-in for KOOM's com.kwai.koom.base.CommonConfig (Kuaishou's OOM monitor, not served by the
 * registry). Only the builder members this tree calls are here.
 */
package com.kwai.koom.base

import android.app.Application

class CommonConfig private constructor(
    val application: Application?,
    val debugMode: Boolean,
    val versionNameInvoker: () -> String,
    val sdkVersionMatch: Boolean,
) {
    class Builder {
        private var application: Application? = null
        private var debugMode = false
        private var versionNameInvoker: () -> String = { "" }
        private var sdkVersionMatch = false

        fun setApplication(application: Application) = apply { this.application = application }

        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }

        fun setVersionNameInvoker(versionNameInvoker: () -> String) = apply { this.versionNameInvoker = versionNameInvoker }

        fun setSdkVersionMatch(sdkVersionMatch: Boolean) = apply { this.sdkVersionMatch = sdkVersionMatch }

        fun build() = CommonConfig(application, debugMode, versionNameInvoker, sdkVersionMatch)
    }
}
