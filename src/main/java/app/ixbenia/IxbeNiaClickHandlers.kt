package app.ixbenia

import android.content.Intent
import android.view.View
import app.analytics3.PaymentLauncher
import app.contacts.list.GameCategoryOpenAction
import app.core4.AppResources
import app.game.model.GameCard
import app.game.model.GameInfo2
import app.game.model.GameLobbyResponse
import app.game.web.GameWebActivity2
import app.live.ui.ProfileFragment
import app.message2.AnalyticsTracker
import app.ui12.ActivityHelper
import app.ui12.KvStore
import app.util7.SplashNavigator
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.IxbeNiaActivity
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import StringDecoder.StringDecoder

// The game tab's (IxbeNiaFragment2's) click and result handlers, each bound in bindListeners or
// handed to a dialog or a request there.

/** The guide icon: opens the guide's deep link (the fragment's guideUrl, from the last guide fetch). */
class ItemClickHandler(private val fragment: IxbeNiaFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        SplashNavigator.open(fragment.requireActivity(), fragment.guideUrl)
    }
}

/**
 * The rank entrance (shown when the guide is of the rank type): reports the click to the same
 * tracker that logs its exposure in onVisible, then opens the guide's deep link.
 */
class ClickAndShowHandler(private val fragment: IxbeNiaFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsTracker.trackRankEntrance(StringDecoder.decode("ccikl"))
        SplashNavigator.open(fragment.requireActivity(), fragment.guideUrl)
    }
}

/** The game rooms' title link: opens the game wall, as the list's edge trigger in initViews does. */
class OpenIxbeNiaHandler(private val fragment: IxbeNiaFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsTracker.trackIxbeNiaOpen(AppResources.getString(R.string.q9k))
        val context = fragment.requireActivity()
        context.startActivity(Intent(context, IxbeNiaActivity::class.java))
    }
}

/** The gold balance: opens the recharge screen for the game tab's scene (as the Me page's balance does for its own). */
class GameLobbyClickHandler(private val fragment: IxbeNiaFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        PaymentLauncher.launchPaymentDefault(fragment.requireActivity(), EventScene.PopDialogGameTab, null)
    }
}

/**
 * The blue-diamond balance (shown when the lobby offers it): reports the click to the tracker that
 * logs its exposure in onVisible, then opens the recharge screen for the game tab's scene (the pay
 * dialog is where the blue-diamond balance is shown and spent).
 */
class StartGameClickHandler(private val fragment: IxbeNiaFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsTracker.trackBalanceEntrance(StringDecoder.decode("ccikl"))
        PaymentLauncher.launchPaymentDefault(fragment.requireActivity(), EventScene.PopDialogGameTab, null)
    }
}

/**
 * A game tapped in a category group: the same steps as a tap on a recommended game
 * (TaggedTabConfigurator): the rank view model is told, the click is reported, the game page opens.
 */
class GameSelectedHandler(private val fragment: IxbeNiaFragment2) : (GameCard) -> Unit {
    override fun invoke(card: GameCard) {
        val game = card.game ?: return
        fragment.settingsVm.refresh(game.getId())
        IxbeNiaFragment2.reportGameClick(game.getId(), StringDecoder.decode("rdeoemcnm"))
        GameWebActivity2.start(
            fragment.requireActivity(), game.getUrl(), game.getType().value, game.getName(), game.getId(),
            StringDecoder.decode("my_game"), game.getShowMinifyIcon()
        )
    }
}

/** A category group's name tapped: opens the category page (the group's open action). */
class CategoryDetailHandler(private val fragment: IxbeNiaFragment2) : (GameLobbyResponse) -> Unit {
    override fun invoke(group: GameLobbyResponse) {
        GameCategoryOpenAction(group, fragment.rankAdapter).invoke()
    }
}

/**
 * The reward notice dialog's select callback: opens the game it hands back, as the photo wall's
 * reward dialog does (ItemActionHandler). Anything but a game is ignored.
 */
class GameItemHandler(private val fragment: IxbeNiaFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val info = p1 as? GameInfo2 ?: return
        GameWebActivity2.start(
            fragment.requireActivity(), info.getUrl(), info.getType().value, info.getName(), info.getId(),
            StringDecoder.decode("bmdaeneudidogul__i"), info.getShowMinifyIcon()
        )
    }
}

/**
 * The rank guide's result on the game tab, as the live game presenter's GameRankGuideCallback
 * handles it: a guide marked to show is shown while the page's activity is alive, and only then is
 * the shown flag stored.
 */
class NoticeObserver(private val fragment: IxbeNiaFragment2) : (GameRankGuideInfo?) -> Unit {
    override fun invoke(it: GameRankGuideInfo?) {
        if (it != null && it.isShow) {
            val activity = fragment.activity ?: return
            if (!ActivityHelper.isInvalid(activity)) {
                ProfileFragment.show(activity, it, StringDecoder.decode("gaevimel"))
                KvStore.putValue(true, StringDecoder.decode("sa_wreed_okgeiuh_nadgm"))
            }
        }
    }
}
