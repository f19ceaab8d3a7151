/*
 * Returns the GameGroup value of IxbeNiaFragment.From each time it is invoked.
 */
package com.prirerex.lite.vibe.app.internal.fragment.game

object GameGroupProvider : Function0<Any> {
    override fun invoke(): Any {
        return IxbeNiaFragment.From.GameGroup
    }
}
