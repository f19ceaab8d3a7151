/*
 * A minimal web page fragment that supplies its layout and lazily finds its WebView in rootView.
 * It has no JavaScript bridge, data loading, listeners or view binding of its own, and
 * initPresenter only defers to the base class.
 */
package app.web3

import android.webkit.WebView
import com.prirerex.lite.vibe.app.R
import kotlin.LazyThreadSafetyMode

class PlainWebFragment : WebPageFragment() {

    /** 懒加载 WebView */
    val webViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        rootView!!.findViewById<WebView>(R.id.omh)
    }

    override fun getWebView(): WebView? = webViewLazy.value

    override fun getLayoutId(): Int = R.layout.s4q

    override fun initPresenter() {
        super.initPresenter()
    }

    /** 加载数据 */
    override fun loadData() = Unit

    /** 设置监听器（无需特殊监听） */
    override fun setupListeners() = Unit

    /** 绑定视图（无需特殊绑定） */
    override fun bindViews() = Unit
}
