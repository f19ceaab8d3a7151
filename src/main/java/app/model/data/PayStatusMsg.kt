package app.model.data

/** A payment status notice with its status [code]. */
class PayStatusMsg(val code: Int)
