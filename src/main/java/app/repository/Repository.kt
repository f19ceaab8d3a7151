package app.repository

/**
 * The data repository a module's ServiceLocator (app.events9) hands out; the app registers no
 * implementation and nothing calls into it yet.
 */
interface Repository {
    /** The RPC service the paged user list loads through (list.paging.LoadPageCoroutine). */
    val api: RepositoryApi

    /** The request type (serviceId) the repository's calls carry. */
    val requestTag: Int
}
