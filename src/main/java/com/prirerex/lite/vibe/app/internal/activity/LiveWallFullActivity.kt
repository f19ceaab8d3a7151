/*
 * Full-screen host for a LiveWallFragment, passing it a source id and source name taken from
 * intent extras. All setup runs in initComponents: the views are found through rootView, the
 * header shows the title and its avatar finishes the activity, and then one fragment transaction
 * adds the content.
 */
package com.prirerex.lite.vibe.app.internal.activity

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.commit
import app.ui14.BaseActivity
import app.core4.setDebouncedClick
import app.panel.LazyView as inflateLazy
import app.live4.LiveWallFragment
import StringDecoder.StringDecoder

/**
 * Live wall full flow activity.
 */
class LiveWallFullActivity : BaseActivity() {

    override fun getLayoutId(): Int = com.prirerex.lite.vibe.app.R.layout.m79

    private lateinit var toolbarView: View
    private lateinit var contentContainer: FrameLayout
    /**
     * Returns an empty string when the extras or the key are missing, so the fields are never
     * null.
     */
    private val title: String by lazy {
        intent.extras?.getString(StringDecoder.decode("ta_magen")) ?: ""
    }
    private val sourceId: String by lazy {
        intent.extras?.getString(StringDecoder.decode("tma_ragap")) ?: ""
    }
    private val sourceName: String by lazy {
        intent.extras?.getString(StringDecoder.decode("pcaomirnahuar__d")) ?: ""
    }

    /**
     * Built lazily from toolbarView, so it must not be read before toolbarView is assigned in
     * initComponents.
     */
    private val headerViews by inflateLazy { toolbarView }

    override fun initComponents() {
        toolbarView = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.h76)
        contentContainer = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.dsa)

        // nameText and avatar are nullable, so the call is skipped when the header lacks them.
        headerViews.nameText?.text = title
        headerViews.avatar?.setDebouncedClick { finish() }
        val tag = StringDecoder.decode("LFiaWngllreevmat")
        // allowStateLoss lets the commit run even after state has been saved, but the change may
        // then be lost if the activity is restored.
        supportFragmentManager.commit(allowStateLoss = true) {
            // Any fragment already under this tag, such as one restored after recreation, is
            // removed first, so the container holds a single LiveWallFragment.
            supportFragmentManager.findFragmentByTag(tag)?.let {
                remove(it)
            }
            add(
                contentContainer.id,
                LiveWallFragment.Factory.newInstance(
                    origin = StringDecoder.decode("l__igaeegavpt"),
                    sourceId = sourceId,
                    sourceName = sourceName,
                ),
                tag
            )
        }
    }
}
