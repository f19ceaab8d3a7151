package app.hashing

/**
 * Steps of a generated message's hashCode.
 */
object HashSteps {
    /**
     * Folds value's hash into acc and multiplies by factor, the step a message's hashCode takes
     * for each string field.
     */
    @JvmStatic
    fun mixString(value: String, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor
}
