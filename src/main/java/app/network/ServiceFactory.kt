package app.network

import app.client.HttpClientFactory

/** Builds a Retrofit service of type [T] on the given base URL. */
object ServiceFactory {
    inline fun <reified T> create(baseUrl: String): T = HttpClientFactory(baseUrl).create(T::class.java)
}
