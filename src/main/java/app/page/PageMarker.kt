package app.page

/**
 * Marks an activity as one of the app's pages (the anchor's live room carries it); kept at run
 * time so the page can be told apart by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageMarker
