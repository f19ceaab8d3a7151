package app.im.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.list.ChatListFragment2
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder as StringDecoder2

/**
 * One page of the messages screen's tabs (ImTabsFragment.TabsAdapter): the conversation list for
 * the tab whose tag enum ImTabsFragment passes in the arguments. The page shows the conversation
 * list (ChatListFragment2) in its container. The conversation rows in the tree carry no tag, so
 * every tag page lists the same conversations; [tagEnum] keeps the page's tag for when they do.
 */
class ImChatListFragment : Fragment() {

    /** The tab's tag enum, as ImTabsFragment puts it in the arguments (null when none was given). */
    val tagEnum: String?
        get() = arguments?.getString(StringDecoder2.decode("tga"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_im_chat_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child manager brings the list back itself.
        if (childFragmentManager.findFragmentById(R.id.im_chat_list_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.im_chat_list_container, ChatListFragment2())
                .commit()
        }
    }
}
