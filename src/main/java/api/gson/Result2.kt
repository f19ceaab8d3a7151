/*
 * Holds the outcome of an HTTP call, either the data or the error.
 */
package api.gson

/**
 * 包装HTTP 请求结果
 */
sealed class Result2<out T> {

    data class Success<T>(val data: T) : Result2<T>()

    data class Failure(val exception: Throwable) : Result2<Nothing>()

}
