/*
 * The view model exposes RecentUnreadManager as source and lazily builds a SessionFlow over the
 * application and viewModelScope. That SessionFlow is filtered by UnfinishedStatePredicate.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.recent.RecentUnreadManager
import app.session7.SessionSyncImpl as SessionFlow

class RecentContactsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val source = RecentUnreadManager

    @JvmField
    val contacts = lazy {
        SessionFlow(
            getApplication(),
            viewModelScope,
            UnfinishedStatePredicate
        )
    }
}
