/*
 * Shows a bottom-anchored, undimmed dialog that invites the user to follow the account in an
 * AfterCallActionFollowData passed through the fragment arguments. Launcher.show adds the fragment
 * under a fixed tag with that data in a Bundle, or shows the tagged fragment already present.
 * initViews reads the data back through followData to fill the message text and the avatar.
 * bindData then wires the follow button to FollowClickHandler and the close button to
 * DismissClickHandler, and it needs initViews to have run first, since it reads the lateinit
 * buttons.
 */
package app.follow.afterCall

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.follow.AfterCallActionFollowData
import app.ui14.BaseDialogFragment
import app.core4.setDebouncedClick
import app.core4.AppResources
import app.image5.ImageLoader
import StringDecoder.StringDecoder
import app.calltask.Analytics

class AfterCallFollowFragment : BaseDialogFragment() {

    /**
     * Reads the argument on first access and caches it. It is null when no arguments were set or
     * the stored value is not an AfterCallActionFollowData. The key must match the one
     * Launcher.show writes.
     */
    private val followDataLazy = lazy {
        val arguments = arguments
        val parcelable: AfterCallActionFollowData?
        if (arguments != null) {
            parcelable = arguments.getParcelable(StringDecoder.decode("ftaalwoo_l"))
        } else {
            parcelable = null
        }
        parcelable as? AfterCallActionFollowData
    }

    /**
     * FollowClickHandler sets this before it launches the request, so repeated taps send at most
     * one. Nothing here resets it.
     */
    @JvmField
    var followRequested = false

    lateinit var messageText: TextView
    lateinit var coverImageView: ImageView
    lateinit var followButton: TextView
    lateinit var closeButton: AppCompatImageView

    override fun getGravity() = Gravity.BOTTOM

    override fun getDimAmount() = 0.0f

    override fun getLayoutResId() = R.layout.mam

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        // Without a root view the lateinit fields stay unassigned, and bindData would then throw
        // when it touches followButton.
        val view = rootView ?: return
        messageText = view.findViewById(R.id.hlc)
        coverImageView = view.findViewById(R.id.dbl)
        followButton = view.findViewById(R.id.hlj)
        closeButton = view.findViewById(R.id.dpq)

        // The views are looked up before this check, so the buttons can still be bound and close
        // the dialog when there is no data.
        if (followData == null) return

        messageText.text = AppResources.getFormattedString(
            R.string.j3q,
            followData?.anchorNickname ?: StringDecoder.decode(""),
        )

        ImageLoader.loadWithPlaceholder(
            coverImageView.context,
            coverImageView,
            followData?.anchorAvatar,
            placeholderRes = R.mipmap.st_,
        )

        // Clears the shared Analytics.pendingData, but only when follow data is present.
        Analytics.pendingData = null
    }

    override fun bindData() {
        followButton.setDebouncedClick(FollowClickHandler(this))
        closeButton.setDebouncedClick(DismissClickHandler(this))
    }

    val followData: AfterCallActionFollowData?
        get() = followDataLazy.value

    companion object {
        /** The marker AfterCallFollowAction reads before its request; nothing depends on its value. */
        const val CLASS_MARKER = 0
    }

    object Launcher {

        fun show(
            activity: FragmentActivity?,
            followData: AfterCallActionFollowData,
        ) {
            activity ?: return
            // A finishing or destroyed activity gets no transaction.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val existing = fragmentManager.findFragmentByTag(StringDecoder.decode("FigdliGlolowDeoau"))

            // Reusing the tagged fragment keeps at most one instance added. Its arguments are not
            // replaced, so it keeps the data it was created with.
            if (existing != null) {
                transaction.show(existing)
            } else {
                val fragment = AfterCallFollowFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable(StringDecoder.decode("ftaalwoo_l"), followData)
                }
                transaction.add(fragment, StringDecoder.decode("FigdliGlolowDeoau"))
            }
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            transaction.commitAllowingStateLoss()
        }
    }
}
