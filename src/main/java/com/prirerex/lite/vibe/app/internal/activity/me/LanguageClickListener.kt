/*
 * Handles a tap on the language confirm button. It reads the selected row from MyLanguageActivity,
 * stores the chosen code in preferences, rebuilds the application's localized resources and
 * restarts the app from the splash screen. The button is disabled during the tap and re-enabled
 * 600 ms later by EnableClickRunnable, even when nothing changed.
 */
package com.prirerex.lite.vibe.app.internal.activity.me

import StringDecoder.StringDecoder
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.TextView
import app.game.web.SplashActivity
import com.prirerex.lite.vibe.app.DatingApplication
import app.core4.ActivityTracker
import util.AppUtils
import webview.compat.WebViewResources
import java.util.Locale

class LanguageClickListener(
    private val view: TextView,
    private val activity: MyLanguageActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false

        val currentPosition = activity.selectedPosition
        // Proceeds only when the position is below the list size; with 3 items, position 3 does
        // nothing.
        if (activity.languageAdapter.items.size > currentPosition) {
            val lang = activity.languageAdapter.items.get(currentPosition)
            if (lang != null) {
                val languageCode = lang.key
                // An empty key leaves the language unchanged.
                if (languageCode.isNotEmpty()) {
                    // 更新系统语言设置
                    val locale = Locale(languageCode)
                    Locale.setDefault(locale)
                    val resources = activity.resources
                    val configuration = Configuration(resources.configuration)
                    // Configuration.setLocale exists from API 24, so older versions assign the
                    // deprecated locale field instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        configuration.setLocale(locale)
                    } else {
                        @Suppress("DEPRECATION") configuration.locale = locale
                    }
                    activity.createConfigurationContext(configuration)
                    // 保存语言设置
                    activity.getSharedPreferences(
                        StringDecoder.decode("cmoonm"), Context.MODE_PRIVATE
                    ).edit()
                        .putString(StringDecoder.decode("aeuuncgreln_pr_gatpa"), languageCode)
                        .apply()
                    // 应用语言设置
                    val application = DatingApplication.instance
                    // The language is read again through AppUtils.getLanguage on the application
                    // instead of reusing languageCode, so the rebuilt resources follow that
                    // helper.
                    val language = AppUtils.getLanguage(application)
                    val locale5 = Locale(language)
                    Locale.setDefault(locale5)
                    val config5 = Configuration(application.resources.configuration)
                    config5.setLocale(locale5)
                    val localizedContext5 = application.createConfigurationContext(config5)
                    application.localizedResources = WebViewResources.create(localizedContext5)

                    // Every tracked activity is closed and the splash screen is started, so
                    // screens are rebuilt with the new resources.
                    ActivityTracker.finishAllActivities()
                    SplashActivity.start(-1, DatingApplication.instance)
                }
            }
        }

        // 600ms后重新启用点击
        view.postDelayed(
            EnableClickRunnable(view), 600
        )
    }
}
