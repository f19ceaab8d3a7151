package app.privateroom

data class RoomTag(val title: String, val subtitle: String) {

    // Not part of equals/hashCode/toString.
    var selected: Boolean = false

    /**
     * The no-arg form has an empty title and subtitle, and selected stays false.
     */
    constructor() : this("", "")
}
