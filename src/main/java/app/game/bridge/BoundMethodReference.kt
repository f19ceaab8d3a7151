package app.game.bridge

/**
 * Base of a bound method reference written as a class: it keeps the receiver and the referenced
 * method's arity, owner class, name, signature and flags. Subclasses add the function type they
 * stand for and implement invoke themselves.
 */
open class BoundMethodReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int
)
