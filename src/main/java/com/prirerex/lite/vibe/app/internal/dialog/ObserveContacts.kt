package com.prirerex.lite.vibe.app.internal.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.contacts.list.ContactsAdapter

/**
 * Keeps [adapter] showing its contact list while [fragment] is started: asks the list to load the
 * users on screen, then hands each new snapshot of rows to the adapter.
 */
internal suspend fun observeContacts(fragment: RelationshipTypeDialogFragment, adapter: ContactsAdapter) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        adapter.source.prepare()
        adapter.source.items.collect { adapter.submit(it) }
    }
}
