/*
 * Lists the launcher icons the app offers as its own activity aliases, lets the user pick one and
 * applies it by changing which alias components are enabled. initComponents builds two lookup
 * maps, then on an IO coroutine reads the package's activities, keeps the recognised aliases,
 * sorts them and fills the two Compose states. renderContent draws the screen from those states,
 * and applySelectedIcon reads them back when the user applies. Applying does nothing until loading
 * has produced a ContentState and a pending choice exists.
 */
package app.account.settings

import StringDecoder.StringDecoder
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.settings.AppIconItem
import app.account.settings.IconState
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.ui12.KvStore
import app.lifecycle6.AppIconViewModel
import app.lifecycle6.startLoad
import app.message2.AnalyticsTracker
import app.popup.PopupType
import app.ui.dialog.DialogHelper
import app.ui.select.AppIconScreen
import app.ui14.ComposeBaseHost
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppIconActivity : ComposeBaseHost() {
    /**
     * Set in initComponents and used here only in onResume, to start the icon notice popup.
     */
    private var viewModel: AppIconViewModel? = null
    /**
     * Alias label, read from string resources in the current locale, to its icon resource; during
     * loading, aliases whose label is missing here are dropped, except the one labelled like the
     * app.
     */
    private var iconResIds: Map<String, Int>? = null
    var iconSelectionMap: LinkedHashMap<Int, Int>? = null
    /**
     * LoadingState until the load coroutine sets ContentState or FailedState; a successful apply
     * replaces it with a new ContentState.
     */
    private val state: MutableState<IconState> = mutableStateOf(IconState.LoadingState)
    /**
     * The pending choice on screen, kept apart from the selection inside ContentState until it is
     * applied.
     */
    private val selectedItem: MutableState<AppIconItem?> = mutableStateOf(null)

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Returns without effect when there is no pending choice or content has not loaded yet.
     */
    private fun applySelectedIcon() {
        val selected = selectedItem.value ?: return
        val currentState = state.value as? IconState.ContentState ?: return
        val items = currentState.items
        // Any exception from the package manager calls is caught, so a failure leads to a log
        // entry, the "0" analytics value and the failure toast rather than a crash.
        val result = runCatching { updateComponentStates(selected, items) }
        result.exceptionOrNull()?.let { err ->
            LogModule.Logger.e(StringDecoder.decode("CotcyAnvcIeniahtgi"), StringDecoder.decode("chuecnagr hten:aeonal , nc"), err)
        }
        val eventName = StringDecoder.decode("caghen")
        // The item with the l_q icon is reported under a fixed name instead of its label, the same
        // as in onSelect.
        val itemLabel = if (selected.sortOrder == R.mipmap.l_q) StringDecoder.decode("oiirng") else selected.label
        val isSuccess = result.isSuccess
        AnalyticsTracker.logEvent(eventName, itemLabel, StringDecoder.decode(if (isSuccess) "1" else "0"))
        ToastHelper.show(if (isSuccess) R.string.q10 else R.string.q6x)
        // Only on success does ContentState take the new selection and the activity finish; on
        // failure the screen stays open with the pending choice intact.
        if (isSuccess) {
            state.value = IconState.ContentState(selected, items)
            lifecycleScope.launch {
                finish()
            }
        }
    }

    // Turns the chosen launcher alias on and every other alias off.
    private fun updateComponentStates(selected: AppIconItem, items: List<AppIconItem>) {
        val pm = packageManager
        // isSelected holds the alias's manifest enabled flag, so an alias enabled by default only
        // needs DEFAULT, while one declared disabled must be forced ENABLED.
        val selectedState = if (selected.isSelected) PackageManager.COMPONENT_ENABLED_STATE_DEFAULT else PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        pm.setComponentEnabledSetting(selected.component, selectedState, PackageManager.DONT_KILL_APP)
        // setComponentEnabledSettings, which changes several components in one call, exists only
        // from API 33; older versions loop one by one.
        if (Build.VERSION.SDK_INT >= 33) {
            // Other aliases are matched by label, not component, so any item sharing the chosen
            // label is left untouched; manifest-enabled ones are explicitly DISABLED, the rest
            // reset to DEFAULT.
            pm.setComponentEnabledSettings(items.mapNotNull { item ->
                if (item.label == selected.label) null
                else PackageManager.ComponentEnabledSetting(
                    item.component,
                    if (item.isSelected) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
                )
            })
        } else {
            items.forEach { item ->
                if (item.label != selected.label) {
                    pm.setComponentEnabledSetting(item.component, if (item.isSelected) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
                }
            }
        }
    }

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(AppIconViewModel::class.java)
        iconResIds = listOf(
            getString(R.string.lw5) to R.mipmap.l_v,
            getString(R.string.lw1) to R.mipmap.l_o,
            getString(R.string.lw_) to R.mipmap.l_s,
            getString(R.string.lw4) to R.mipmap.l_w,
            getString(R.string.lw8) to R.mipmap.l_0,
            getString(R.string.lw3) to R.mipmap.l_y,
            getString(R.string.lwd) to R.mipmap.l4d,
            getString(R.string.lw7) to R.mipmap.l47,
        ).toMap()

        // Maps each icon resource to its position in the display order.
        iconSelectionMap = listOf(R.mipmap.l_q, R.mipmap.l_v, R.mipmap.l_0, R.mipmap.l_y, R.mipmap.l_w, R.mipmap.l47, R.mipmap.l4d, R.mipmap.l_s, R.mipmap.l_o)
            .withIndex()
            .associateTo(LinkedHashMap()) { (index, iconRes) -> iconRes to index }

        // Package manager queries run off the main thread; results go straight into the Compose
        // states.
        lifecycleScope.launch(Dispatchers.IO) {
            val pm = packageManager
            val pkg = packageName
            val resolved = runCatching {
                // MATCH_DISABLED_COMPONENTS keeps currently disabled aliases in the result, since
                // most icon choices are disabled at any time.
                pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES or PackageManager.MATCH_DISABLED_COMPONENTS)
            }
            resolved.exceptionOrNull()?.let { LogModule.Logger.e(StringDecoder.decode("CotcyAnvcIeniahtgi"), StringDecoder.decode("ilnete(nl)AuobrarairciaLe:rhv "), it) }
            // A failed lookup or an empty activity list yields no items and ends in FailedState.
            val items = resolved.getOrNull()?.activities?.takeIf { it.isNotEmpty() }?.let { acts ->
                val appLabel = acts[0].applicationInfo.loadLabel(pm)
                // Only activity aliases are icon choices; the one labelled like the app is the original icon.
                acts.mapNotNull { act ->
                    if (act.targetActivity == null) return@mapNotNull null
                    val name = act.name ?: return@mapNotNull null
                    val activityLabel = act.loadLabel(pm).toString()
                    when {
                        activityLabel == appLabel -> AppIconItem(ComponentName(pkg, name), activityLabel, R.mipmap.l_q, act.enabled)
                        else -> iconResIds?.get(activityLabel)?.let { AppIconItem(ComponentName(pkg, name), activityLabel, it, act.enabled) }
                    }
                }
            } ?: emptyList()
            // Every icon in iconResIds also appears in iconSelectionMap, so each item has a
            // position; the l_q item sorts first at 0.
            val ordered = items.sortedWith(compareBy { iconSelectionMap?.get(it.sortOrder) })
            if (ordered.isNotEmpty()) {
                // Finds the icon in use: an alias explicitly ENABLED, or one left at DEFAULT that
                // the manifest enables. After an earlier apply of an alias set to ENABLED, that
                // alias is found here.
                val enabled = ordered.firstOrNull {
                    val setting = packageManager.getComponentEnabledSetting(it.component)
                    setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && it.isSelected
                }
                // Falls back to the l_q item when no alias matches.
                val resolvedSelected = enabled ?: ordered.firstOrNull { it.sortOrder == R.mipmap.l_q }
                state.value = IconState.ContentState(resolvedSelected, ordered)
                // When the icon in use is the l_q item or unknown, the pending choice starts on
                // the l47 item instead, which is null if that alias was not found.
                if (resolvedSelected == null || resolvedSelected.sortOrder == R.mipmap.l_q) {
                    selectedItem.value = ordered.firstOrNull { it.sortOrder == R.mipmap.l47 }
                } else {
                    selectedItem.value = resolvedSelected
                }
            } else {
                state.value = IconState.FailedState
                selectedItem.value = null
            }
        }
    }

    @Composable
    override fun renderContent() {
        val currentState by state
        val selected by selectedItem
        AppIconScreen(
            state = currentState,
            selectedItem = selected,
            onSelect = {
                AnalyticsTracker.logEvent(StringDecoder.decode("cosheo"), choice = if (it.sortOrder == R.mipmap.l_q) StringDecoder.decode("oiirng") else it.label)
                selectedItem.value = it
            },
            onApply = {
                val showConfirm = KvStore.getBoolean(StringDecoder.decode("kgsrnheiaawh__t_cc_eneloyo"), true)
                if (showConfirm) {
                    DialogHelper.createAlertDialog(this, getString(R.string.q1o), getString(R.string.q1v), onConfirm = { applySelectedIcon() })
                } else applySelectedIcon()
            },
            onBack = { onBackPressedDispatcher.onBackPressed() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first.
        AnalyticsTracker.logEvent(StringDecoder.decode("shwo"))
        // The flag is stored before the popup is requested, so later resumes skip the notice even
        // if the popup never appears.
        if (!KvStore.isFlagOn(StringDecoder.decode("kgo_cd_eiy_ncneeanohpe"))) {
            KvStore.putValue(true, StringDecoder.decode("kgo_cd_eiy_ncneeanohpe"))
            viewModel?.let {
                startLoad(PopupType.POPUP_TYPE_CHANGE_APP_ICON_NOTICE, it)
            }
        }
    }
}
