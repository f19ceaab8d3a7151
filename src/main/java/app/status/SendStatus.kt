package app.status

/** How a gift send is made; [label] is the value the send request carries as its give method. */
enum class SendStatus {
    Normal;

    fun label(): String = name.lowercase()
}
