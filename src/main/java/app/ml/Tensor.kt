package app.ml

/** A float tensor of the given shape; [data] holds its elements in row order. */
class Tensor(val shape: IntArray) {
    val data: FloatArray = FloatArray(shape.fold(1) { size, dim -> size * dim })
}
