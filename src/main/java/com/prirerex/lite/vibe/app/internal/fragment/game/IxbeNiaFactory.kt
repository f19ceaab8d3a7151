/*
 * Creates a new LiveUserCardDelegate on every invocation.
 */
package com.prirerex.lite.vibe.app.internal.fragment.game

import app.contacts.list.LiveUserCardDelegate

object IxbeNiaFactory : Function0<Any> {
    override fun invoke(): Any {
        return LiveUserCardDelegate()
    }
}
