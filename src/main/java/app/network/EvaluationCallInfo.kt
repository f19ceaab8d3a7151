package app.network

/**
 * The HTTP call's response under the name the network code gives it (a Retrofit response: status,
 * headers and the decoded body).
 */
typealias EvaluationCallInfo<T> = retrofit2.Response<T>
