package textutil

/**
 * Text equality checks (null-safe; case-insensitive when asked): the ones app.text.StringUtils has.
 */
typealias TextMatching = app.text.StringUtils
