package app.state4

/**
 * The kinds of relationship a user can invite someone to, with the number the web bridge sends for
 * each (ComInfoJsImp matches the "type" it reads against type; 0, its default, matches none).
 * Numbered from 1 in the order the screens list them.
 */
enum class RelationshipType(val type: Int) {
    Couple(1),
    Bestie(2),
    Soulmate(3),
    ;

    /** The same number under the name the invite dialogs read it by (their "tyep" argument). */
    val code: Int get() = type
}
