/*
 * Builds a LiveTabFragment whose arguments hold, under the key that tabArgument reads, the value
 * that TabMapper.parseTab maps to ANCHOR_LIVE_TAB.
 */
package app.live4

import android.os.Bundle
import androidx.fragment.app.Fragment
import StringDecoder.StringDecoder

object LiveTabFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        val raw = StringDecoder.decode("lueaprgotvi__b")
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("frmo"), raw)
        val fragment: Fragment = LiveTabFragment()
        fragment.arguments = bundle
        return fragment
    }
}
