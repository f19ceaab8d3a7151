/*
 * Constant predicate on Resources that ignores its argument and returns true.
 */
package app.dispatch2

import android.content.res.Resources

object ReturnTrueFunction : Function1<Resources, Boolean>{
    override fun invoke(p1: Resources): Boolean {
        return true
    }
}
