package app.annotations

/**
 * Marks a class that works as one part of the live room (IntimacyBadgeView, RoomAudioController). A
 * marker only: nothing reads it at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RoomComponent
