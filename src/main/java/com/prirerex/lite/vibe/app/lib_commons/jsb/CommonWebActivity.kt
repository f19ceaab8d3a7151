/*
 * Hosts a WebViewFragment. initComponents reads the url and background color from intent extras,
 * falling back to decoded defaults when they are absent, and onAfterContent places the fragment
 * into the layout's container.
 */
package com.prirerex.lite.vibe.app.lib_commons.jsb

import app.ui14.BaseActivity
import app.viewmodel2.WebViewFragment
import com.prirerex.lite.vibe.app.R
import android.view.ViewGroup
import StringDecoder.StringDecoder

class CommonWebActivity : BaseActivity() {
    var url: String = StringDecoder.decode("")
    var bgColor: String = StringDecoder.decode("")

    override fun initComponents() {
        url = intent.getStringExtra(StringDecoder.decode("ulr")) ?: StringDecoder.decode("")
        bgColor = intent.getStringExtra(StringDecoder.decode("bgcol_ro")) ?: StringDecoder.decode("")
    }

    override fun getLayoutId(): Int {
        return R.layout.mds
    }

    // Puts the web fragment into the container view.
    override fun onAfterContent() {
        val view = rootView!!.findViewById<ViewGroup>(R.id.m_a)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(view.id, fragment, null)
        transaction.commit()
    }

    /**
     * The fragment copies url and bgColor as they are at first access, which happens in
     * onAfterContent. Values set after that never reach the fragment.
     */
    val fragment: WebViewFragment by lazy(LazyThreadSafetyMode.NONE) {
        WebViewFragment().apply {
            urlOption = this@CommonWebActivity.url
            bgColorOption = this@CommonWebActivity.bgColor
        }
    }
}
