/*
 * A full-screen dialog for editing a private room's title, theme and call setting, backed by a
 * fragment-scoped PrivateRoomViewModel. The Launcher adds it under a fixed tag. initViews binds
 * the views. onContentReady starts loading the room info and registers observers that copy the
 * title into the input and header and mark the room's current theme. bindData installs the click
 * and text listeners. The theme list and viewModel.themeLive share the selection: loaded data and
 * taps both set isSelect on membersList entries and push the chosen theme into themeLive.
 * Confirming builds a PrivateRoomInfo draft from the view model state and passes it to
 * loadRoomInfo.
 */
package app.live.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThemeAdapter
import app.callbacks2.ObservableData
import app.callbacks2.StringHolder
import app.core4.ClickUtils as ClickHelper
import app.core4.ErrorLogger
import app.core4.ToastHelper
import app.decoration.SpaceBottomItemDecoration
import app.dialog.internal.ViewUtils
import app.proto2.PrivateRoomCallAbilityStatus as CallAbilityStatus
import app.privateroom.game.PrivateRoomViewModel
import app.ui11.ClickRouter
import app.ui11.MenuClickListener
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import app.ui14.setOnItemClickListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import app.user3.UserManager
import StringDecoder.StringDecoder
import app.dispatch2.DispatchRunnable3

class PrivateRoomEditSheet : BaseDialogFragment() {
    companion object {
        /**
         * The theme position that shows primaryPanel; every other position shows secondaryPanel
         * instead.
         */
        const val INITIAL_INDEX = 0
        /** Request code of the sheet's menu action (MenuClickListener reads it; nothing checks a result). */
        const val REQUEST_CODE = 0
    }

    object Launcher {
        @JvmStatic
        fun show(activity: FragmentActivity, fromType: String?) : PrivateRoomEditSheet? {
            // Returns null without touching the fragment manager when the activity is finishing or
            // destroyed.
            if (ActivityHelper.isFinishedOrDestroyed(activity)) return null
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val existing = fm.findFragmentByTag(StringDecoder.decode("PomleoodmvorRiaMaeyfNitaDig"))
            // An instance already under the tag is removed in the same transaction and then
            // returned, so calling show while one is open closes it instead of adding a second
            // one. In that case fromType is not applied.
            val sheet = if (existing != null) {
                ft.remove(existing)
                existing
            } else {
                PrivateRoomEditSheet().apply {
                    arguments = Bundle().apply {
                        putString(StringDecoder.decode("frmo"), fromType)
                    }
                }.also {
                    ft.add(
                        it,
                        StringDecoder.decode("PomleoodmvorRiaMaeyfNitaDig")
                    )
                }
            }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state; the change may then be lost on restore.
            ft.commitAllowingStateLoss()
            // The cast covers the found-by-tag branch, where the type is not known statically; a
            // different fragment type under the tag yields null.
            return sheet as? PrivateRoomEditSheet
        }
    }

    /**
     * Reads the launch argument on each call, falling back to a decoded default when the arguments
     * or the key are missing.
     */
    private val fromTypeProvider: () -> String = {
        arguments?.getString(StringDecoder.decode("frmo"), StringDecoder.decode("")) ?: StringDecoder.decode("")
    }
    private val nameState = StringHolder(null)
    private val userInfoState = ObservableData<UserInfo?>(null)
    private lateinit var themeNameView: TextView
    lateinit var titleView: TextView
    private lateinit var previewImage: ImageView
    lateinit var nameInput: EditText
    private lateinit var confirmButton: TextView
    private lateinit var themeList: RecyclerView
    private lateinit var primaryPanel: View
    private lateinit var secondaryPanel: View
    private lateinit var closeButton: TextView
    /**
     * viewModels() ties the view model to this fragment, creating it on the first read of
     * viewModel and keeping it across configuration changes.
     */
    private val vm_delegate = viewModels<PrivateRoomViewModel>()
    private val themeAdapterDelegate = lazy { ThemeAdapter() }

    val viewModel: PrivateRoomViewModel get() = vm_delegate.value

    override fun getLayoutResId(): Int = R.layout.mfc

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.6f

    override fun initViews() {
        // Every lateinit view used later is assigned here, and only when rootView is non-null.
        rootView?.let { root ->
            nameInput = root.findViewById(R.id.drr)
            titleView = root.findViewById(R.id.o08)
            previewImage = root.findViewById(R.id.osy)
            confirmButton = root.findViewById(R.id.hmt)
            themeList = root.findViewById(R.id.o01)
            primaryPanel = root.findViewById(R.id.ol3)
            secondaryPanel = root.findViewById(R.id.owp)
            closeButton = root.findViewById(R.id.d8g)
            themeNameView = root.findViewById(R.id.o04)
            root.findViewById<TextView>(R.id.hdr)
        }
        themeList.adapter = themeAdapterDelegate.value
        themeList.let {
            // toInt truncates the converted value; for example, 6 dp at density 2.75 gives 16.5
            // and so 16 px.
            it.addItemDecoration(
                SpaceBottomItemDecoration(
                    2,
                    ViewAndNetUtil.dpToPxFloat(6).toInt(),
                    false
                )
            )
        }
    }

    override fun onContentReady() {
        // ADJUST_NOTHING keeps the keyboard from resizing or panning the dialog window when
        // nameInput takes focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // With no current user, userInfoState keeps its initial null.
        UserManager.instance.getCurrentUser()?.let {
            userInfoState.value = it
            ErrorLogger.d(
                StringDecoder.decode("PomleoodmvorRiaMaeyfNitaDig"),
                StringDecoder.decode("ufIen adotp") + it.countryIcon
            )
        }
        nameInput.requestFocus()
        // The runnable is queued on nameInput and runs 250 ms after focus is requested.
        nameInput.postDelayed(DispatchRunnable3(this, 8), 250L)
        viewModel.loadRoomInfo()
        viewModel.roomInfoLive.observe(this) { roomInfo ->
            nameState.value = roomInfo.title ?: StringDecoder.decode("")
            nameInput.setText(roomInfo.title ?: StringDecoder.decode(""))
            titleView.text = roomInfo.title ?: StringDecoder.decode("")
            val useTheme = roomInfo.useTheme
            // Select the theme the room currently uses
            viewModel.membersList?.takeIf { it.isNotEmpty() }?.let { themes ->
                themes.forEachIndexed { idx, theme ->
                    theme.isSelect = theme.themeType == (useTheme?.themeType ?: null)
                    if (theme.isSelect) {
                        ErrorLogger.log(
                            StringDecoder.decode("PomleoodmvorRiaMaeyfNitaDig"),
                            StringDecoder.decode("cehegcDhTmsnaee ") + useTheme
                        )
                        viewModel.themeLive?.value = theme
                        // updateThemeState reads themeLive, so it must run after the assignment
                        // above.
                        updateThemeState(idx)
                    }
                }
                (themeAdapterDelegate.value).submitList(themes)
                ErrorLogger.log(
                    StringDecoder.decode("PomleoodmvorRiaMaeyfNitaDig"),
                    StringDecoder.decode("gh aeeRnteaItsTod emofotm")
                )
            }
        }
        viewModel.finishedLive.observe(this, FinishedObserver(this))
        viewModel.titleLive.observe(this, TitleObserver(this))
        viewModel.themeLive.observe(this, ThemeSelectionObserver(viewModel))
        viewModel.hasMoreLive.observe(this, HasMoreObserver(this))
    }

    override fun bindData() {
        // Debounced, so rapid taps do not trigger several saves.
        ClickHelper.setDebouncedClick(confirmButton) {
            val draft = PrivateRoomInfo()
            val hasMore = viewModel.hasMoreLive.value == true
            // A non-null statusLive value takes precedence over the loaded room title.
            val title = viewModel.statusLive.value ?: viewModel.roomInfoLive.value?.title
            draft.title = title
            draft.callAbilityStatus =
                if (hasMore) CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON else CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_OFF
            draft.useTheme = viewModel.themeLive.value
            ErrorLogger.d(
                StringDecoder.decode("PomleoodmvorRiaMaeyfNitaDig"),
                StringDecoder.decode("saageotaRiP eeOtpmvpcvioe=ncrn") + hasMore + StringDecoder.decode(" noi=f") + draft
            )
            // A title is required only while calls are enabled
            if (!draft.title.isNullOrBlank() || !hasMore) {
                // Passes the draft, unlike the argument-free call in onContentReady.
                viewModel.loadRoomInfo(draft)
            } else {
                ToastHelper.show(R.string.q8d)
            }
        }
        nameInput.addTextChangedListener(SearchTextWatcher(this, this))
        closeButton.setOnClickListener(ClickRouter(this, 3))
        themeList.setOnItemClickListener(false) { _, itemPosition ->
            // Mark only the tapped theme as selected
            viewModel.membersList?.let { themes ->
                themes.forEachIndexed { idx, theme ->
                    theme.isSelect = idx == itemPosition
                    if (theme.isSelect) {
                        viewModel.themeLive?.value = theme
                    }
                }
            }
            // This runs even when membersList is null; themeLive then keeps its previous value and
            // the name view shows that older theme.
            updateThemeState(itemPosition)
        }
        previewImage.setOnClickListener(MenuClickListener(this, 7))
    }

    private fun updateThemeState(position: Int) {
        val theme = viewModel.themeLive?.value
        themeNameView.text = theme?.themeDesc
        // For example, position 0 shows primaryPanel and hides secondaryPanel, and position 3 does
        // the reverse.
        if (position == INITIAL_INDEX) {
            ViewUtils.show(primaryPanel)
            ViewUtils.hide(secondaryPanel)
        } else {
            ViewUtils.hide(primaryPanel)
            ViewUtils.show(secondaryPanel)
        }
    }
}
