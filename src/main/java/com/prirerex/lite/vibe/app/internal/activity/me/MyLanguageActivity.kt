/*
 * Shows a fixed list of three languages in a RecyclerView and wires up the toolbar: the avatar
 * view finishes the screen, and the status text confirms the choice through LanguageClickListener.
 * BaseActivity's hooks run the setup, with onBeforeContent for listeners and onAfterContent for
 * views and data. The adapter is created lazily on first access. selectedPosition is public and is
 * read by LanguageClickListener on confirm, which links the chosen row to the button.
 */
package com.prirerex.lite.vibe.app.internal.activity.me

import StringDecoder.StringDecoder
import app.contacts.list.CloseFriendItemBinder
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseActivity
import app.ui11.MultiListener
import app.appinput.FinishClickListener
import com.prirerex.lite.vibe.app.R
import app.panel.CallViewHolder
import app.panel.createLazyHolder
import app.device2.LocaleUtils
import im.message.KeyValue
import app.prefs3.AppPrefs
import app.util7.UiHelper
import util.AppUtils

/**
 * 我的页面语言 相关
 */
class MyLanguageActivity : BaseActivity() {
    /**
     * Uses a right-to-left layout for Arabic locales and left-to-right otherwise.
     */
    override fun getLayoutDirection(): Int {
        return if (AppUtils.isArabicLocale(this)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    val toolbarBinding: CallViewHolder by createLazyHolder { rootView.findViewById<View>(R.id.h76) }

    /**
     * 上次保存的语言的位置
     */
    var lastSelectedLang: Int = -1

    /**
     * 当前选中语言的位置
     */
    @JvmField
    var selectedPosition: Int = -1

    /**
     * Created on first access without locking, so it should only be touched from the main thread.
     * Its selectedId is set to the current language code.
     */
    val languageAdapter: CloseFriendItemBinder by lazy(LazyThreadSafetyMode.NONE) {
        val lang = AppUtils.getLanguage(this@MyLanguageActivity)
        CloseFriendItemBinder(R.layout.s6w, null).apply {
            selectedId = lang
        }
    }

    companion object {
        @JvmField
        val LANGUAGE_NAMES = mapOf(
            StringDecoder.decode("en") to StringDecoder.decode("English"),                     // 英语
            StringDecoder.decode("ar") to StringDecoder.decode("\u0639\u0631\u064a\u0628"),    // 阿拉伯语
            StringDecoder.decode("tr") to StringDecoder.decode("Tr\u00e7\u00fcek")             // 土耳其语
        )
    }

    lateinit var languageList: RecyclerView

    override fun onBeforeContent() {
        toolbarBinding.avatar?.let {
            it.setOnClickListener(FinishClickListener(it, this))
        }

        languageAdapter.itemListener = MultiListener(this, 2)
    }

    override fun initComponents() {
    }

    override fun onAfterContent() {
        // languageList is lateinit, so it must be assigned here before any use.
        languageList = rootView.findViewById(R.id.ozw)
        // 调试日志
        Log.i(
            StringDecoder.decode("MgtayAavcugeiLytni"),
            StringDecoder.decode("snsm eia ggtsLa: uye") + LocaleUtils.getCurrentLanguage()
        )
        Log.i(
            StringDecoder.decode("MgtayAavcugeiLytni"),
            StringDecoder.decode("angpLiraCuu t sgne:er ap") + AppPrefs.readStoredAccount(this)
        )

        // In right-to-left layouts, the avatar view's image is replaced with R.mipmap.sst.
        if (isRtl()) {
            toolbarBinding.avatar?.setImageResource(R.mipmap.sst)
        }

        /**
         * 设置标题
         */
        toolbarBinding.nameText?.setText(UiHelper.getString(R.string.jgd))

        toolbarBinding.statusText?.setText(getString(R.string.j1d))

        toolbarBinding.statusText?.setTextColor(UiHelper.getColor(R.color.cxw))
        toolbarBinding.statusText?.isEnabled = false

        // Builds three rows in a fixed order (en, ar, tr), so positions 0 to 2 are what
        // selectedPosition and lastSelectedLang refer to.
        val languageItems = listOf(
            KeyValue(
                StringDecoder.decode("en"),
                LANGUAGE_NAMES.getValue("en")
            ),
            KeyValue(
                StringDecoder.decode("ar"),
                LANGUAGE_NAMES.getValue("ar")
            ),
            KeyValue(
                StringDecoder.decode("tr"),
                LANGUAGE_NAMES.getValue("tr")
            )
        )

        // 设置RecyclerView
        languageList.setLayoutManager(LinearLayoutManager(this))
        languageList.setAdapter(languageAdapter)

        // 加载语言数据
        languageAdapter.setNewData(languageItems)

        // indexOfFirst gives -1 when the stored language is none of the three; a stored fr, for
        // example, leaves lastSelectedLang at -1.
        lastSelectedLang = languageItems
            .indexOfFirst {
                it.key == AppUtils.getLanguage(this)
            }

        // The confirm listener is attached last, after the adapter already holds its data.
        toolbarBinding.statusText?.let {
            it.setOnClickListener(LanguageClickListener(it, this))
        }
    }

    override fun getLayoutId(): Int = R.layout.m7c
}
