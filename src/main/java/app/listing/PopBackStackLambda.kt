package app.listing

import android.view.View

/** Pops the back stack on the host FragmentManager. */
class PopBackStackLambda(
    private val owner: ListFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // popBackStack is asynchronous; the pop happens after this returns.
        owner.hostActivity?.supportFragmentManager?.popBackStack()
    }
}
