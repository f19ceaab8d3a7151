/*
 * Runs after a party profile save: shows a toast, closes the edit layout through showContent, then
 * logs one analytics event for each of the title, cover and theme that differs from the loaded
 * partyInfo.
 */
package app.live.room5

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import app.core4.AppResources
import app.core4.ToastHelper

class PartyDataChangeChecker(private val fragment: PartyRoomFragment, private val newThemeValue: String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ToastHelper.show(AppResources.getString(R.string.jtp))
        fragment.showContent()
        if (fragment.partyInfo?.title != fragment.roomViews.titleView.text.toString()) {
            fragment.logEvent(StringDecoder.decode("tltei"), StringDecoder.decode("mdfoyi"))
        }
        if (fragment.partyInfo?.cover != fragment.roomViews.avatarUrl) {
            fragment.logEvent(StringDecoder.decode("cevro"), StringDecoder.decode("mdfoyi"))
        }
        // A null partyInfo or theme list, or no selected theme, makes the right side null, so the
        // non-null newThemeValue always counts as changed.
        if (newThemeValue != fragment.partyInfo?.themeList?.firstOrNull { it.selected }?.gameId) {
            fragment.logEvent(StringDecoder.decode("tmeeh"), StringDecoder.decode("mdfoyi"))
        }
    }
}
