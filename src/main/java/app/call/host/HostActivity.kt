/*
 * Hosts one LiveTaskFragment under a fixed title bar. onAfterContent binds the views, sets the
 * title text and avatar image, and shows the avatar and action button only when AppFlags.mode is
 * nonzero. It then fills the container with a fragment built from the intent's string extra. The
 * back button finishes the activity, and the action button hands its clicks to
 * HostActionClickListener.
 */
package app.call.host

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.dailytask.LiveTaskFragment
import app.dialog.internal.ViewUtils
import app.hostui.HostActionClickListener
import app.image5.ImageLoader
import app.settings4.AppFlags
import StringDecoder.StringDecoder as StringCodec
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.R

class HostActivity : BaseActivity() {
    lateinit var titleView: TextView
    lateinit var actionButton: TextView
    lateinit var backButton: ImageView
    lateinit var avatarView: ImageView

    /**
     * This is read lazily, so the intent is only consulted when the fragment transaction first
     * uses it. A null intent or a missing extra falls back to a decoded default.
     */
    private val fragmentTag: String by lazy {
        intent?.getStringExtra(StringCodec.decode("tmakrfso_")) ?: StringCodec.decode("")
    }

    override fun getLayoutId(): Int = R.layout.m7s

    override fun isSpecialScreen(): Boolean = true

    override fun onBeforeContent() {
        backButton.setOnClickListener { finish() }
        actionButton.setOnClickListener(HostActionClickListener(actionButton, this))
    }

    override fun onAfterContent() {
        titleView = rootView.findViewById(R.id.hax)
        avatarView = rootView.findViewById(R.id.h3q)
        actionButton = rootView.findViewById(R.id.h5p)
        backButton = rootView.findViewById(R.id.o1k)
        val fragmentContainer = rootView.findViewById<FragmentContainerView>(R.id.h3m)

        titleView.setText(R.string.jqd)
        ImageLoader.loadRes(this, avatarView, R.mipmap.lx7, 0)

        ViewUtils.setVisible(avatarView, AppFlags.mode != 0)
        ViewUtils.setVisible(actionButton, AppFlags.mode != 0)

        // replace, rather than add, swaps out any fragment already in the container, so a
        // recreated activity does not stack a second one.
        supportFragmentManager.commit {
            replace(R.id.h3m, LiveTaskFragment.newInstance(fragmentTag, StringCodec.decode("mdyraw_re"), null))
        }
    }

    override fun initComponents() {
    }

    override fun isConnected(): Boolean = true
}
