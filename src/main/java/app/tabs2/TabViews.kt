/*
 * Builds and restyles custom TabLayout tab views inflated from sl3. bindTabView inflates a tab's
 * custom view and sets its label and color; for an unselected tab it also removes the label margin
 * and hides the h6f view, and inflateTabView is its unselected, no-padding shorthand.
 * setupTabSelection adds a listener that restyles tabs through applyTabFont on select and
 * unselect, and recolors every tab when the qt1-labelled tab changes state. Views are found by id
 * inside each tab's custom view, so the listener expects tabs bound by bindTabView. The badge
 * helpers toggle the hyn view of the tab at a given position.
 */
package app.tabs2

import StringDecoder.StringDecoder as StringDecoder2
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.filter.BaseFragment
import app.context5.AppContextHolder2
import app.core4.AppResources
import app.core4.CodeMatcher
import app.dialog.internal.ViewUtils
import app.text.typeface.CustomTypefaceSpan
import app.text.typeface.TypefaceCache
import app.ui12.FeatureFlags.ViewAndNetUtil
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout

/**
 * Tab视图工具类
 *
 * 提供通用的 Tab 视图绑定方法，支持：
 * - 动态 Tab 布局
 * - 选中状态样式切换
 * - 徽章显示控制
 * - 自定义字体和颜色
 */
object TabViews {

    /**
     * 简化的 Tab 视图绑定方法
     *
     * @param fragmentLayout Fragment 布局对象
     * @param tabWidget Tab 组件
     * @param labelRes 标签文本资源 ID
     * @param iconRes 文字颜色资源 ID
     */
    fun inflateTabView(fragmentLayout: BaseFragment, tabWidget: TabLayout.Tab, labelRes: Int, iconRes: Int) {
        // Passes isSelected false and padding 0, so a tab bound this way starts unselected: label
        // margin removed, h6f hidden, no padding applied.
        bindTabView(fragmentLayout.layoutInflater, tabWidget, labelRes, false, iconRes, 0)
    }

    /**
     * Tab 文字颜色选择器
     * 根据是否使用普通样式返回不同的颜色
     *
     * @param useNormalStyle 是否使用普通样式
     * @return 颜色资源 ID
     */
    @JvmStatic
    fun tabTextColor(useNormalStyle: Boolean): Int {
        // fma is returned only when CodeMatcher is enabled and the normal style is off; with
        // CodeMatcher disabled, cmg comes back even for useNormalStyle false.
        return if (useNormalStyle || !CodeMatcher.isEnabled()) R.color.cmg else R.color.fma
    }

    /**
     * 核心绑定方法：为 Tab 绑定自定义视图
     *
     * @param inflater 布局加载器
     * @param targetLayout 目标 Tab
     * @param labelRes 标签文本资源 ID
     * @param isSelected 是否选中
     * @param iconRes 文字颜色资源 ID
     * @param defaultBackground 背景容器的间距（dp），大于 0 时生效
     */
    @JvmStatic
    fun bindTabView(
        inflater: LayoutInflater,
        targetLayout: TabLayout.Tab,
        labelRes: Int,
        isSelected: Boolean,
        iconRes: Int,
        defaultBackground: Int
    ) {
        // 加载自定义 Tab 布局
        val rootView = inflater.inflate(R.layout.sl3, null) ?: return

        // 获取标签文本视图
        val labelView = rootView.findViewById<TextView>(R.id.hkw) ?: return

        // 获取背景容器视图
        val backgroundView = rootView.findViewById<View>(R.id.h0g) ?: return

        // 如果指定了间距，设置到背景容器视图
        if (defaultBackground > 0) {
            // Applied only for a positive defaultBackground; the converted pixel value is
            // truncated, e.g. 31.5 px becomes 31.
            ViewUtils.setPaddingDp(
                backgroundView,
                null,
                ViewAndNetUtil.dpToPxFloat(defaultBackground).toInt(),
                null,
                13
            )
        }

        // A missing view above returned before any custom view was set, leaving the tab unchanged.
        // An exception from here on is printed and also leaves customView unset, because that
        // assignment is the last step.
        try {
            labelView.text = AppResources.getString5(labelRes)  // 设置标签文本
            labelView.setTextColor(UiHelper.getColor(iconRes))  // 设置文字颜色

            // 如果未选中，隐藏图标并移除边距
            if (!isSelected) {
                // Only unselected tabs change; a selected tab keeps the layout's margin and its
                // h6f view. The params are assigned back so the new margin takes effect.
                val layoutParams = labelView.layoutParams as ConstraintLayout.LayoutParams?
                if (layoutParams != null) {
                    layoutParams.marginStart = 0
                    labelView.layoutParams = layoutParams
                }
                rootView.findViewById<View>(R.id.h6f)?.visibility = android.view.View.GONE
            }

            // 设置自定义视图到Tab
            targetLayout.customView = rootView
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * 设置 Tab 选中状态变化监听器
     *
     * @param tabLayout Tab 布局组件
     * @param shouldUseNormalStyle 是否使用普通样式
     */
    fun setupTabSelection(
        tabLayout: TabLayout?,
        shouldUseNormalStyle: Boolean,
    ) {
        // Each call adds another listener, so calling this twice on one TabLayout runs both
        // listeners on every change.
        if (tabLayout == null) return

        // 指示器与文字颜色
        val normalIndicatorColor = R.color.fmb
        val selectedIndicatorColor = R.color.cmg

        val initialIndicatorColor = if (CodeMatcher.isEnabled() && !shouldUseNormalStyle) {
            normalIndicatorColor
        } else {
            selectedIndicatorColor
        }

        val selectedTextColor = tabTextColor(shouldUseNormalStyle)
        // Traced: with CodeMatcher enabled and shouldUseNormalStyle false, a selected tab gets fmb
        // and an unselected one gets fma; in every other case both get cmg. normalTextColor is
        // what applyTabFont receives as its selected color, and selectedTextColor is its
        // unselected color.
        val normalTextColor = initialIndicatorColor

        // 添加Tab选中监听器
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            /**
             * Tab 选中时的回调
             */
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 获取自定义视图中的标签文本
                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.hkw)
                    ?: return
                // 获取背景容器
                val textView = tab?.customView?.findViewById<View>(R.id.h0g)
                    ?: return
                // 获取动画图标视图
                val animationRes = tab?.customView?.findViewById<ImageView>(R.id.h8o)
                // 获取标签文本
                val tabKey = tabTextView.text.toString()

                // 应用选中样式字体
                applyTabFont(tabTextView, true, normalTextColor, selectedTextColor)

                // 如果不是普通样式且为指定标签，更新所有 Tab 样式
                if (!shouldUseNormalStyle && tabKey == AppResources.getString5(R.string.qt1)) {
                    // Runs only when the selected tab's label equals the qt1 string and the normal
                    // style is off: that tab gets the sw_ background and fmb text, and every other
                    // tab gets fmh text. Tabs are matched by label text, and a tab missing either
                    // view ends the loop, so later tabs keep their old colors.
                    val count = tabLayout.tabCount
                    for (i in 0 until count) {
                        val t = tabLayout.getTabAt(i)
                        if (t != null) {
                            val textViewInner = t.customView?.findViewById<TextView>(R.id.hkw) ?: break
                            val tvInner = t.customView?.findViewById<View>(R.id.h0g)?: break
                            val key = textViewInner.text.toString()
                            try {
                                if (key == tabKey) {
                                    tvInner.setBackgroundResource(R.mipmap.sw_)
                                    textViewInner.setTextColor(UiHelper.getColor(normalIndicatorColor))
                                } else {
                                    textViewInner.setTextColor(UiHelper.getColor(R.color.fmh))
                                }
                            } catch (t: Exception) {
                                t.printStackTrace()
                            }
                        }
                    }
                }

                // 显示动画图标
                if (animationRes != null) {
                    // The h8o image is shown on select and hidden on unselect; a tab without it is
                    // skipped.
                    ViewAndNetUtil.setVisibleOrGone(animationRes!!, true)
                }
            }

            // TabLayout reports the old tab's unselect before the new tab's select. Leaving the
            // qt1 tab therefore first resets every tab to the unselected color and the sw1
            // background, and onTabSelected then restyles the new tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 获取自定义视图中的标签文本
                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.hkw)
                    ?: return
                // 获取背景容器
                val textView = tab?.customView?.findViewById<View>(R.id.h0g)
                    ?: return
                // 获取动画图标视图
                val animationRes = tab?.customView?.findViewById<ImageView>(R.id.h8o)
                // 获取标签文本
                val tabKey = tabTextView.text.toString()

                // 应用未选中样式字体
                applyTabFont(tabTextView, false, normalTextColor, selectedTextColor)

                if (!shouldUseNormalStyle && tabKey == AppResources.getString5(R.string.qt1)) {
                    val tabCount = tabLayout.tabCount
                    for (i in 0 until tabCount) {
                        val tabi = tabLayout.getTabAt(i)
                        // Unlike the select loop, a tab missing a view is skipped through safe
                        // calls instead of ending the loop, so every tab is reset.
                        if (tabi != null) {
                            val textViewInner = tabi.customView?.findViewById<TextView>(R.id.hkw)
                            val tvInner = tabi.customView?.findViewById<View>(R.id.h0g)
                            try {
                                // 设置目标 Tab 文字颜色
                                textViewInner?.setTextColor(UiHelper.getColor(selectedTextColor))

                                // 设置背景
                                tvInner?.setBackgroundResource(
                                    R.mipmap.sw1
                                )
                            } catch (t: Exception) {
                                t.printStackTrace()
                            }
                        }
                    }
                }

                // 隐藏动画图标
                if (animationRes != null) {
                    ViewAndNetUtil.setVisibleOrGone(animationRes!!, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        // The indicator drawable is cleared, and its color comes from the same condition that
        // chose initialIndicatorColor. An exception here is printed and leaves the listener in
        // place.
        try {
            // 消除移动下划线
            tabLayout.setSelectedTabIndicator(null)
            tabLayout.setSelectedTabIndicatorColor(
                UiHelper.getColor(if (CodeMatcher.isEnabled() && !shouldUseNormalStyle) normalIndicatorColor else selectedIndicatorColor)
            )
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * 设置Tab徽章显示
     *
     * @param tabLayout Tab布局组件
     * @param tabPosition Tab索引
     * @param count 徽章数量
     */
    fun setTabBadge(tabLayout: TabLayout, tabPosition: Int, count: Int) {
        // A position out of range returns without any change.
        val tab = tabLayout.getTabAt(tabPosition) ?: return
        val tvBadge = tab.customView?.findViewById<TextView>(R.id.hyn)
        if (count > 0) {
            // 有数量时显示徽章
            tvBadge?.visibility = View.VISIBLE
            // Counts above 99 show a fixed decoded string instead of the number, e.g. 150 is
            // capped while 42 shows "42"; zero or a negative count hides the badge, and a tab
            // without the hyn view is left as it is.
            tvBadge?.text = if (count > 99) StringDecoder2.decode("99") else count.toString()
        } else {
            // 无数量时隐藏徽章
            tvBadge?.visibility = View.GONE
        }
    }

    /**
     * 应用Tab字体样式
     *
     * @param textView 目标文本视图
     * @param selected 是否选中状态
     * @param array 选中状态的文字颜色资源 ID
     * @param normalStyle 未选中状态的文字颜色资源 ID
     */
    fun applyTabFont(textView: TextView, selected: Boolean, array: Int, normalStyle: Int, ) {
        // The label is trimmed and rebuilt with one span covering its full length, so later label
        // comparisons in setupTabSelection see the trimmed text.
        val text = textView.text.toString().trim()
        val spannable = SpannableString(text)

        // Both typefaces are loaded from app assets through TypefaceCache, using decoded paths.
        val customSpan: CustomTypefaceSpan = if (selected) {
            // 选中状态字体
            CustomTypefaceSpan(TypefaceCache.loadTypeface(AppContextHolder2.application.assets, StringDecoder2.decode("fgttFxttBtEo-nai.oeerd/slrf")))
        } else {
            // 未选中状态字体
            CustomTypefaceSpan(TypefaceCache.loadTypeface(AppContextHolder2.application.assets, StringDecoder2.decode("fnlsrnotaof.n_mtf/tto")))
        }

        // 应用字体 Span
        spannable.setSpan(customSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannable

        try {
            // setTextSize(float) uses sp, so selected labels are 20sp and unselected ones 18sp. A
            // bad color id is printed and leaves the font span already applied.
            if (selected) {
                // 选中状态：字号20
                textView.setTextColor(UiHelper.getColor(array))
                textView.setTextSize(20.0f)
            } else {
                // 未选中状态：字号18
                textView.setTextColor(UiHelper.getColor(normalStyle))
                textView.setTextSize(18.0f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置Tab徽章可见性
     *
     * @param tabLayout Tab布局组件
     * @param tabPosition Tab索引
     * @param count 数量，大于 0 时显示
     */
    fun setTabBadgeVisible(tabLayout: TabLayout, tabPosition: Int, count: Int) {
        // Same lookup as setTabBadge, but only visibility is toggled; the badge text stays as it
        // was last set.
        val tab = tabLayout.getTabAt(tabPosition) ?: run {
            return
        }
        if (count > 0) {
            tab.customView?.findViewById<View>(R.id.hyn)?.visibility = View.VISIBLE
        } else {
            tab.customView?.findViewById<View>(R.id.hyn)?.visibility = View.GONE
        }
    }

    /** The home tabs' name for [setTabBadge]: the count badge of the tab at tabPosition. */
    fun setBadge(tabLayout: TabLayout, tabPosition: Int, count: Int) = setTabBadge(tabLayout, tabPosition, count)
}
