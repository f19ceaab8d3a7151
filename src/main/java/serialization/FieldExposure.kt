package serialization

/**
 * Marks a member that a JSON writer leaves out when [serialize] is false: NimChatUserInfo puts it
 * on its derived getters (level, user/anchor checks) so that only the stored fields are written.
 * Gson, the converter this app uses, writes fields only, so nothing reads the mark at run time.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class FieldExposure(val serialize: Boolean = true)
