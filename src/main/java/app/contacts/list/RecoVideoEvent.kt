package app.contacts.list

/**
 * An event of the reco video list ([RecoVideoAdapter.events]). The adapter's collector drops every
 * event, and nothing in the tree emits one yet.
 */
sealed interface RecoVideoEvent
