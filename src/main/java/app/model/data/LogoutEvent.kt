package app.model.data

/** Event bus message: The user logged out: call screens close. */
class LogoutEvent
