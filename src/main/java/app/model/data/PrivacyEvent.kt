package app.model.data

/** Event bus message: A privacy setting of the profile changed. */
class PrivacyEvent
