package app.live.room3

import app.live.listeners.FeatureToggles
import app.live.model2.ResourceItem
import app.core4.AppResources
import app.chat.message.ChatMessageHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData
import kotlinx.coroutines.flow.FlowCollector
import app.live.model2.ParamBinding as UtilButtonEvent

/*
 * The live menu's (LiveMenuPanel) item updates and the collectors of its badge and dot streams.
 * An update changes one item; the panel redraws the list after walking its items.
 */

/** Sets the item's icon and whether its "new" badge shows. */
class IconUpdate(private val iconRes: Int, private val show: Boolean) : (ResourceItem) -> Unit {
    override fun invoke(item: ResourceItem) {
        item.setIconRes(iconRes)
        item.setNewShown(show)
    }
}

/** The room switch entry's icon follows the panel's switch state. */
class SwitchIconUpdate(private val panel: LiveMenuPanel) : (ResourceItem) -> Unit {
    override fun invoke(item: ResourceItem) {
        item.setIconRes(if (panel.switchEnabled) R.mipmap.lhl else R.mipmap.lh9)
    }
}

/** The mic entry's icon follows the panel's mic state. */
class MicIconUpdate(private val panel: LiveMenuPanel) : (ResourceItem) -> Unit {
    override fun invoke(item: ResourceItem) {
        item.setIconRes(if (panel.micEnabled) R.mipmap.lbv else R.mipmap.lbq)
    }
}

/** The effect entry was opened: its "new" badge follows the effect flag again. */
object EffectItemUpdate : (ResourceItem) -> Unit {
    override fun invoke(item: ResourceItem) {
        item.setNewShown(!FeatureToggles.effect.isSeen())
    }
}

/** The entry the tool bar event names: its icon shows the event's on/off state (a Boolean payload; anything else counts as off). */
class EventIconUpdate(private val event: UtilButtonEvent) : (ResourceItem) -> Unit {
    override fun invoke(item: ResourceItem) {
        item.setIconRes(if (event.data == true) R.mipmap.lbm else R.mipmap.lbt)
    }
}

/** The task red dot: shown while the dot's entry is present. */
class TaskDotCollector(private val panel: LiveMenuPanel) : FlowCollector<RedDotData?> {
    override suspend fun emit(value: RedDotData?) {
        LiveMenuPanel.updateTaskDot(panel, value != null)
    }
}

/** The lite task red dot (the lite entry has the task entry's title). */
class LiteTaskDotCollector(private val panel: LiveMenuPanel) : FlowCollector<RedDotData?> {
    override suspend fun emit(value: RedDotData?) {
        LiveMenuPanel.updateTaskDot(panel, value != null)
    }
}

/** Hides or shows the "new" badge of the entry titled [titleRes] as its flag becomes seen. */
open class SeenCollector(private val panel: LiveMenuPanel, private val titleRes: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LiveMenuPanel.updateNewFlagByTitle(panel, AppResources.getString(titleRes), !value)
    }
}

class UnreadSeenCollector(panel: LiveMenuPanel) : SeenCollector(panel, R.string.j90)

class ConfigSeenCollector(panel: LiveMenuPanel) : SeenCollector(panel, R.string.q4m)

class TaskLiteSeenCollector(panel: LiveMenuPanel) : SeenCollector(panel, R.string.jqd)

class TaskSeenCollector(panel: LiveMenuPanel) : SeenCollector(panel, R.string.jqd)

class BeautySeenCollector(panel: LiveMenuPanel) : SeenCollector(panel, R.string.jkz)

/**
 * The pick-me switch entry (R.string.ja6) after its state was stored: its icon follows the stored
 * flag again, as LiveMenuPanel.buildMenuItems draws it (MelraRaRefreshJob runs it, then redraws).
 */
object MessageAction : (ResourceItem) -> Unit {
    override fun invoke(item: ResourceItem) {
        item.setIconRes(if (ChatMessageHelper.isTertiaryFlagEnabled()) R.mipmap.lc1 else R.mipmap.lc5)
    }
}
