package app.scene

import app.chat.filter.BaseFragment
import app.selnorel.GiftBarPresenter
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Registers a tab page for the popups of its scene: the page gets the gift bar panel of that scene,
 * as the other home tabs attach it through [GiftBarPresenter.PanelAttacher].
 */
object ScenePopupManager {
    @JvmStatic
    fun register(fragment: BaseFragment, scene: EventScene) {
        GiftBarPresenter.PanelAttacher.attach(fragment, scene)
    }
}
