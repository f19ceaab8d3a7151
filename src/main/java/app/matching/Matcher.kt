package app.matching

/**
 * The code matcher as the DI module registers it (`single<Matcher>` gives app.core4.CodeMatcher):
 * the same type as codes.CodeFilter under this name.
 */
typealias Matcher = codes.CodeFilter
