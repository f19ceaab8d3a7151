package meta

/**
 * Marks a model property; it carries no value and changes no behaviour.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyMarker
