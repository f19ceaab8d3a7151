package app.user.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.user3.UserRepository2
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A group member's card, opened from the group chat when a member's avatar is tapped: the member's
 * avatar and name (the cached user at once, then the loaded one), and a tap on the card opens a
 * private chat with the member through [onChat]. The group ([teamId]), the viewer's owner role and
 * the source are kept with the card; the tree has no member action (such as removing a member) for
 * them to drive, so [onResult] is not called.
 */
class UserCardDialog : DialogFragment() {

    var teamId: String = ""
    var uid: String = ""
    var isOwner: Boolean = false
    var source: String = ""
    var onChat: (String) -> Unit = {}
    var onResult: (Boolean) -> Unit = {}

    /** Where the member's info is loaded; the card's own lifecycle when the caller gives none. */
    var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.item_contact_user, container, false)
        val avatar = view.findViewById<ImageView>(R.id.ivAvatar)
        val name = view.findViewById<TextView>(R.id.tvName)
        fun bind(avatarUrl: String?, displayName: String?) {
            Glide.with(avatar).load(avatarUrl).into(avatar)
            name.text = displayName ?: uid
        }
        val cached = UserRepository2.getCachedUser(uid)
        bind(cached?.avatarUrl, cached?.displayName)
        (scope ?: lifecycleScope).launch {
            val user = UserRepository2.resolveUser(uid) ?: return@launch
            if (isAdded) bind(user.avatarUrl, user.displayName)
        }
        view.setOnClickListener {
            dismissAllowingStateLoss()
            onChat(uid)
        }
        return view
    }

    companion object {
        /**
         * Shows [uid]'s card over [activity]; nothing is shown once the activity's state is saved.
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            scope: CoroutineScope?,
            teamId: String,
            uid: String,
            isOwner: Boolean,
            source: String,
            onChat: (String) -> Unit,
            onResult: (Boolean) -> Unit,
        ) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved) return
            val dialog = UserCardDialog()
            dialog.scope = scope
            dialog.teamId = teamId
            dialog.uid = uid
            dialog.isOwner = isOwner
            dialog.source = source
            dialog.onChat = onChat
            dialog.onResult = onResult
            dialog.show(manager, UserCardDialog::class.java.simpleName)
        }
    }
}
