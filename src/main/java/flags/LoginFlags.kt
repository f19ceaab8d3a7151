package flags

/**
 * Switches of the login screen (ThirdLoginActivity). They start at the safe side: the user has to
 * tick the terms before any sign-in route starts, and the phone-number route (the fourth button)
 * stays hidden until it is switched on.
 */
object LoginFlags {
    /** True: a sign-in starts only after the terms box is ticked; false: the box is ticked for the user. */
    @JvmField
    var agreementRequired: Boolean = true

    /** True shows the fourth sign-in button, the phone-number route. */
    @JvmField
    var fourthLoginEnabled: Boolean = false
}
