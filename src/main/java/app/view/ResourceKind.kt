package app.view

/**
 * Resource types as Resources.getIdentifier takes them: typeName() is the constant's name in lower
 * case (DIMEN is looked up under "dimen" entries).
 */
enum class ResourceKind {
    DIMEN;

    fun typeName(): String = name.lowercase()
}
