package app.upload4

import androidx.lifecycle.ViewModel

/**
 * The account-switch screen's view model: the scope its account-list and re-login requests run in
 * (AccountSwitchActivity and LoginSuccessHandler launch them in its viewModelScope, so they outlive a
 * configuration change but not the screen).
 */
class AccountSwitchViewModel : ViewModel()
