package app.log

/**
 * A log service looked up through AppJoint; [provide] hands out what it serves
 * ([app.core2.Logger] repeats the lookup on every call).
 */
interface LogService {
    fun provide(): Any?
}
