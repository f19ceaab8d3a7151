/*
 * Looks up the Lifecycle service from ServiceLocator on every invocation, as a function value.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.service.ServiceLocator
import live.audit.Lifecycle

internal object ServiceProviderFactory : Function0<Lifecycle> {
    override fun invoke(): Lifecycle = ServiceLocator.get(Lifecycle::class.java)
}
