package app.model.data

/** Event bus message: The balance is too low for the running call. */
class MsgBalanceNotEnough
