/*
 * Holds four mutable, nullable contact strings, each defaulting to an empty string, not null.
 */
package app.model8

data class Profile2(
    var name: String? = "",
    var address: String? = "",
    var phone: String? = "",
    var email: String? = ""
)
