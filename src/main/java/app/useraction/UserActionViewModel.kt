package app.useraction

import androidx.lifecycle.ViewModel

/** The user card's action scope: the card launches its invite request in this view model's scope. */
class UserActionViewModel : ViewModel()
