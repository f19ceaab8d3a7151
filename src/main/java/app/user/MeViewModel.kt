package app.user

import androidx.lifecycle.ViewModel

/**
 * The "me" tab's view model; the tab's row taps run their stored-flag clears in its scope, so a
 * clear outlives the click that started it.
 */
class MeViewModel : ViewModel()
