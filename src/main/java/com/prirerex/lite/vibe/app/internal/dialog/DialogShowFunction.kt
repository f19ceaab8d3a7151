/*
 * Two-argument function reference object that stores a result on a ConsentDialog and then shows
 * it, so the dialog is displayed with that result already set.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import kotlin.jvm.internal.FunctionReferenceImpl

internal object DialogShowFunction : FunctionReferenceImpl(
    2,
    ConsentDialog::class.java,
    StringDecoder.decode("srotoeRhpw"),
    StringDecoder.decode("srdoead\$otVttylGoiMoc/rglndeaila\$l(l/Dn;o//moLnaRwgoaReirironghapten)e/ppoemidoCv"),
    0
), Function2<ConsentDialog, ConsentDialog.State.Result, Unit> {
    override fun invoke(p1: ConsentDialog, p2: ConsentDialog.State.Result) {
        p1.result = p2
        p1.show()
    }
}
