/*
 * Invokes the function h1 gives for the held entity; a null result throws.
 */
package com.opensource.svgaplayer

class CallbackInvoker(private val entity: SVGAVideoEntity) : () -> Unit {
    override fun invoke() {
        SVGAVideoEntity.h1(entity)!!.invoke()
    }
}
