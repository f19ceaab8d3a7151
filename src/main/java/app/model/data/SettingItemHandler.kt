package app.model.data

/** A profile setting (the interests text) was edited: its new value. */
class SettingItemHandler(val value: String?)
