package app.ml

/** A model's weights by tensor name, after the file's names went through [KEY_ALIASES]. */
class ModelWeights(val tensors: Map<String, Tensor>) {
    companion object {
        /** File tensor names that the model knows under another name (none: names are kept). */
        @JvmField
        val KEY_ALIASES: Map<String, String?> = emptyMap()
    }
}
