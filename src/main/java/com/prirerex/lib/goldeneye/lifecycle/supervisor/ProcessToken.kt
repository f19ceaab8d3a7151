package com.prirerex.lib.goldeneye.lifecycle.supervisor

/**
 * One of the app's processes as the supervisor knows it: its name and pid, the type of component it
 * runs, and whether it is in the background now.
 */
class ProcessToken(
    private val processNameValue: String,
    private val pidValue: Int,
    private val typeValue: String,
    @Volatile private var background: Boolean = false,
) {
    fun name(): String = processNameValue

    fun processName(): String = processNameValue

    fun pid(): Int = pidValue

    fun processId(): Int = pidValue

    fun type(): String = typeValue

    fun isBackground(): Boolean = background

    fun setBackground(value: Boolean) {
        background = value
    }

    override fun equals(other: Any?): Boolean =
        other is ProcessToken && other.pidValue == pidValue && other.processNameValue == processNameValue

    override fun hashCode(): Int = processNameValue.hashCode() * 31 + pidValue

    override fun toString(): String = "$processNameValue-$pidValue"
}
