/*
 * Picks one of two callbacks using a flag fixed at construction, and runs that callback each time
 * it is invoked.
 */
package com.prirerex.lite.vibe.app.internal.dialog

class ConditionalAction(
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit,
    private val condition: Boolean,
) : () -> Unit {

    override fun invoke() = if (condition) onTrue() else onFalse()
}
