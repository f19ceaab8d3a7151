/*
 * Holds a sampling threshold, default 10, and an accept-all predicate.
 */
package app.report4

class SampleConfig {
    var threshold: Int = 10
    /** 采样策略，默认全量 true */
    val predicate: (String) -> Boolean = { true }
}
