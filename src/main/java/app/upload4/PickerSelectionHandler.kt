package app.upload4

import app.ui.dialog.ValueSelectionListener

/**
 * The education wheel's pick (option 5): kept as a pending change under the key the profile
 * update reads (ValueSelectionHandler), shown in the row, then handed to [callback].
 */
class PickerSelectionHandler(
    val viewModel: ProfileViewModel,
    val callback: ValueSelectionListener
) : ValueSelectionListener {
    override fun onValueSelected(value: String) {
        viewModel.changes[StringDecoder.StringDecoder.decode("endcituoa")] = value
        viewModel.updateOption(viewModel.findOption(5), value)
        callback.onValueSelected(value)
    }
}
