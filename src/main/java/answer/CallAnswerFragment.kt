package answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The private room call's answer screen: CallEventCollector swaps it into the room activity's
 * container when the call is answered, with the call info as its argument. Nothing in the tree
 * gives its views, so it is an empty frame (the room screen the activity adds once the RTC channel
 * is up goes over it).
 */
class CallAnswerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        /** Not from the tree: the screen's id as the collector reads it (numbered). */
        const val ID = 1
    }
}
