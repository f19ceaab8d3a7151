package anim;

/**
 * The type app.compose.AppUtils is declared as (beside MapProvider and UrlMapper). No caller
 * reaches AppUtils through it, so it declares no members.
 */
public interface AnimStartCallback {
}
