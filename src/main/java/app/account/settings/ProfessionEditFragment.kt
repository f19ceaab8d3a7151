/*
 * Edits the user's profession as free text of at most 120 characters. initListeners fills the
 * field from view-model option 6 and stores that value as originalText, and submitText sends the
 * edited text through userViewModel.updateProfile. onUserLoaded copies a non-empty loaded
 * profession into option 6 and changedValues when it differs from the stored option.
 */
package app.account.settings

import android.view.View
import android.widget.EditText
import app.appinput.TextInputActivity
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class ProfessionEditFragment : TextInputActivity() {

    private var professionInput: EditText? = null

    override fun initListeners() {
        professionInput?.setHint(R.string.qj3) // 占位文字

        val vm = viewModel
        val option = vm.getOption(6)
        option?.let {
            professionInput?.setText(option.value)
            // Kept as originalText alongside the text shown in the field.
            originalText = it.value
        }
    }

    override fun getMaxLength(): Int {
        return 120
    }

    override fun submitText(text: String) {
        userViewModel.updateProfile(profession = text)
    }

    override fun onUserLoaded(user: UserInfo) {
        val vm = viewModel
        val profession = user.profession
        if (!profession.isNullOrEmpty()) {
            val option = vm.getOption(6)
            // For example, stored "Teacher" with loaded "Teacher" changes nothing, while loaded
            // "Nurse" updates both; a missing option has a null value, so any non-empty profession
            // counts as different.
            if (profession != option?.value) {
                vm.updateOption(option, profession)
                vm.changedValues.put(StringDecoder.decode("poinosersf"), profession)
            }
        }
    }

    override fun initConfig(container: View) {
        super.initConfig(container)

        // Assigned here; initListeners uses null-safe calls, so it does nothing to the field while
        // this is null.
        professionInput = container.findViewById(R.id.dx4)
    }

    companion object {
        const val initialIndex = 0
    }
}
