package network

import api.gson.Result2

/** The data of a [Result2.Success]; null for a failure. */
fun <T> Result2<T>.getOrNull(): T? = (this as? Result2.Success<T>)?.data
