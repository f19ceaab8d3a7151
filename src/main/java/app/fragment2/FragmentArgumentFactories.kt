package app.fragment2

/**
 * FragmentArgumentNullable with its value type taken from the type argument, as fragments declare
 * it: `var title by FragmentArgumentNullable<String>("title")`. A null key derives the key from the
 * property, as the constructor does.
 */
inline fun <reified T : Any> FragmentArgumentNullable(key: String? = null): FragmentArgumentNullable<T> =
    FragmentArgumentNullable(T::class.javaObjectType, key)
