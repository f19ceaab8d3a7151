/*
 * Observer for SettingOption taps. Only a non-null option whose canChange is set is acted on, and
 * its id picks the action. Ids 1, 6 and 8 open edit screens with the option name, 3 shows a date
 * picker, 4 opens LanguageActivity when allowed, and 7 opens InterestsActivity with the current
 * value. Ids 2 and 5 build dialogs in code whose listeners report to owner through callback
 * objects. Any other id does nothing.
 */
package app.me

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.account.settings.IntroEditActivity
import app.account.settings.LanguageActivity
import app.account.settings.NicknameEditActivity
import app.account.settings.ProfessionEditFragment
import StringDecoder.StringDecoder
import app.core4.DialogFactory
import app.interests.ui.InterestsActivity
import app.ui.dialog.DateTimePickerDialogs
import app.ui.dialog.WheelPickerConfirmListener
import app.upload4.PickerSelectionHandler
import app.util7.UiHelper
import app.wheel.ListWheelAdapter
import app.debug.DismissClickListener
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.ChoiceClickListener2 as AlternateChoiceClickListener
import com.prirerex.lite.vibe.app.internal.dialog.CancelDismissListener
import com.prirerex.lite.vibe.app.internal.dialog.FirstChoiceClickListener as ChoiceClickListener
import com.prirerex.lite.vibe.app.internal.dialog.ChoiceConfirmClickListener
import com.prirerex.lite.vibe.app.internal.dialog.ChoiceHighlighter
import com.prirerex.lite.vibe.app.internal.dialog.DialogActionClickListener
import com.prirerex.lite.vibe.app.lib_commons.model.SettingOption
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView
import kotlin.jvm.internal.Ref

class SettingOptionHandler(val context: Context, val owner: ProfileFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The cast accepts null, but a non-null value of any other type throws ClassCastException.
        val it = o as SettingOption?
        if (it != null && it.canChange) {
            when (it.id) {
                1 -> {
                    val optionName = it.optionName
                    // Ids 1, 6 and 8 all put optionName under the same decoded extra key.
                    context.startActivity(Intent(context, NicknameEditActivity::class.java).apply { putExtra(StringDecoder.decode("tltei"), optionName) })
                }
                // The two-choice dialog is built only when the current value equals string
                // resource qqv; any other value makes id 2 do nothing.
                2 -> if (it.value == UiHelper.getString(R.string.qqv)) {
                    val callback = ProfileDialogCallback(owner)
                    val value = it.value
                    val view = LayoutInflaterProvider.from(context).inflate(R.layout.m9u, null)
                    val dialog = DialogFactory.createDialog(context, view)
                    // Holds the choice picked in the dialog, shared by the click listeners
                    val selected = Ref.ObjectRef<String>()
                    selected.element = StringDecoder.decode("")
                    val firstChoice = view.findViewById<TextView>(R.id.hp9)
                    val secondChoice = view.findViewById<TextView>(R.id.hl6)
                    val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
                    val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
                    firstChoice.text = UiHelper.getString(R.string.qtj)
                    // Both choice listeners get the shared selected holder and both TextViews, so
                    // a click on either one can change the stored choice and the look of the pair.
                    firstChoice.setOnClickListener(ChoiceClickListener(selected, 1, firstChoice, secondChoice))
                    secondChoice.text = UiHelper.getString(R.string.jkg)
                    secondChoice.setOnClickListener(AlternateChoiceClickListener(selected, firstChoice, secondChoice))
                    tvCancel.setOnClickListener(DialogActionClickListener(0, callback, dialog))
                    // Cancel and confirm share the callback and the dialog. Confirm also holds the
                    // same selected reference, so it sees whichever choice is stored when it is
                    // pressed.
                    tvConfirm.setOnClickListener(ChoiceConfirmClickListener(selected, 1, callback, dialog))
                    // The starting highlight comes from the current value, with null treated as
                    // empty.
                    ChoiceHighlighter.setSelectedColors(firstChoice, secondChoice, value.orEmpty())
                    // Cancelling the dialog also goes through the callback, not only the cancel
                    // button.
                    dialog.setOnCancelListener(CancelDismissListener(callback, dialog))
                    dialog.show()
                }
                // Id 3 hands the owner fragment to DateTimePickerDialogs.show.
                3 -> DateTimePickerDialogs.show(context, owner)
                4 -> {
                    val profileViewModel = owner.profileViewModel
                    // profileViewModel must be non-null here. If canEditLanguage is false, the tap
                    // does nothing.
                    if (profileViewModel!!.canEditLanguage) {
                        val optionName = it.optionName
                        context.startActivity(Intent(context, LanguageActivity::class.java).apply { putExtra(StringDecoder.decode("tltei"), optionName) })
                    }
                }
                5 -> {
                    // The !! throws on a null profileViewModel before any view is inflated.
                    val profileViewModel = owner.profileViewModel!!
                    val callback = ValueSelectionHandler(owner)
                    val currentOption = profileViewModel.findOption(5)
                    val keys = profileViewModel.pickerOptions.keys
                    // The starting index is 0 when option 5 is missing; otherwise it is the
                    // position of its value in the pickerOptions key order. Example: keys [A, B,
                    // C] with value B give 1, and a value that is not a key gives -1.
                    val currentIndex = if (currentOption == null) 0 else keys.indexOf(currentOption.value)
                    // items is built from the same key set, so wheel positions match currentIndex.
                    val items = keys.toList()
                    val selectionHandler = PickerSelectionHandler(profileViewModel, callback)
                    val view = LayoutInflaterProvider.from(context).inflate(R.layout.mf0, null)
                    val dialog = DialogFactory.createDialog(context, view)
                    val wheelView = view.findViewById<WheelView>(R.id.m5t)
                    val btnCancel = view.findViewById<Button>(R.id.dff)
                    val btnConfirm = view.findViewById<Button>(R.id.dfi)
                    // Cancel only dismisses the dialog. Confirm gets items, the wheel, the dialog
                    // and a PickerSelectionHandler that wraps the view model and
                    // ValueSelectionHandler.
                    btnCancel.setOnClickListener(DismissClickListener(dialog, 1))
                    btnConfirm.setOnClickListener(WheelPickerConfirmListener(items, wheelView, dialog, selectionHandler))
                    wheelView.setTextSize(20.0f)
                    wheelView.setMaxTextWidth(context.resources.displayMetrics.widthPixels)
                    wheelView.setLineSpacingMultiplier(2.0f)
                    wheelView.setCyclic(false)
                    wheelView.setCurrentItem(currentIndex)
                    val adapter = ListWheelAdapter<String>()
                    adapter.items = items
                    wheelView.setAdapter(adapter)
                    dialog.setContentView(view)
                    // These two calls let a back press or an outside touch close the dialog.
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
                6 -> {
                    val optionName = it.optionName
                    context.startActivity(Intent(context, ProfessionEditFragment::class.java).apply { putExtra(StringDecoder.decode("tltei"), optionName) })
                }
                7 -> {
                    val optionValue = owner.profileViewModel!!.findOption(7)?.value
                    context.startActivity(Intent(context, InterestsActivity::class.java).apply {
                        // The extras are a fixed 33 and option 7's value, which is null when
                        // findOption(7) returns null.
                        putExtra(StringDecoder.decode("rfsuqe_moter"), 33)
                        putExtra(StringDecoder.decode("ue_ssetrtneri"), optionValue)
                    })
                }
                8 -> {
                    val optionName = it.optionName
                    context.startActivity(Intent(context, IntroEditActivity::class.java).apply { putExtra(StringDecoder.decode("tltei"), optionName) })
                }
            }
        }
    }
}
