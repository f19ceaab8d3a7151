package hashing

/**
 * One step of the generated messages' field-by-field hashCode: the field's hash is added to the
 * running value, and the sum is multiplied by the factor (37), so the fields' order counts.
 */
object HashMixer {
    @JvmStatic
    fun mix(value: Any?, acc: Int, factor: Int): Int = (acc + (value?.hashCode() ?: 0)) * factor
}
