/*
 * Hosts an IxbeNiaFragment created with From.NewPage, under a fixed title. The same title string
 * is sent as the analytics label on every resume. initComponents does nothing, and all view setup
 * happens in onAfterContent, where the back button finishes the activity.
 */
package com.prirerex.lite.vibe.app.internal.activity

import android.widget.ImageView
import android.widget.TextView
import app.ui14.BaseActivity
import util.getAppString
import app.core4.setDebouncedClick
import app.message2.AnalyticsTracker
import fragments.addFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment
import StringDecoder.StringDecoder

/**
 * Game wall flow activity.
 */
class IxbeNiaActivity : BaseActivity() {
    override fun getLayoutId(): Int = com.prirerex.lite.vibe.app.R.layout.m74
    override fun isSpecialScreen() = true

    private lateinit var titleView: TextView

    private lateinit var backButton: ImageView

    override fun initComponents() {

    }

    override fun onAfterContent() {
        titleView = findViewById(com.prirerex.lite.vibe.app.R.id.hax)
        backButton = findViewById(com.prirerex.lite.vibe.app.R.id.o1k)
        titleView.text = getAppString(R.string.q9k)
        // The fragment goes into the container with id dsa from layout m74, so that view must
        // exist in this layout.
        supportFragmentManager.addFragment(
            R.id.dsa,
            IxbeNiaFragment.newInstance(IxbeNiaFragment.From.NewPage),
        )
        backButton.setDebouncedClick { finish() }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(StringDecoder.decode("shwo"), getAppString(R.string.q9k))
    }
}
