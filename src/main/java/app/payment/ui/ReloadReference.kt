package app.payment.ui

import StringDecoder.StringDecoder as StringDecoder2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument reference. Its receiver must be a PaymentDialog, or the cast on invoke
 * throws.
 */
class ReloadReference(target: Any?) : FunctionReferenceImpl(
    0,
    target,
    PaymentDialog::class.java,
    StringDecoder2.decode("hilaaPyduQnte"),
    StringDecoder2.decode("hiaPl)auQt(dnyeV"),
    0
), Function0<Any?> {
    // FunctionReferenceImpl is already a Function<Any?>, so the zero-argument type takes the same result type.
    override fun invoke(): Any? {
        PaymentDialog.dismissWithTrack(receiver as PaymentDialog)
        return Unit
    }
}
