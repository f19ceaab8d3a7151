package app.offline.sync

import app.params2.ParamStore

/** `store[key] = value` for the event parameters this package reports. */
operator fun ParamStore.set(key: String, value: String) = put(key, value)
