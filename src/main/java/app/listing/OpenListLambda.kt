/*
 * Opens ListFragment in container R.id.ol0 of the host activity. The settle fragment's sessionId
 * goes in under the same argument key that ListFragment reads as its userId, so the list is
 * fetched for that id.
 */
package app.listing

import StringDecoder.StringDecoder
import android.os.Bundle
import android.view.View
import com.prirerex.lite.vibe.app.R
import app.ui12.FragmentUtil

/**
 * Opens ListFragment with the fragment's session id in its arguments.
 */
class OpenListLambda(
    private val owner: SettleFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val fragment = owner
        val asd = fragment.sessionId
        val listFragment = ListFragment()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("ci_daenhln"), asd)
        listFragment.setArguments(bundle)
        FragmentUtil.showOrAddFragment(fragment.hostActivity.supportFragmentManager, R.id.ol0, listFragment, StringDecoder.decode("ACtneeutgcrnantureiobemidF"))
    }
}
