package app.locator.search

import app.core3.Result2

/** The search service (SearchServiceHolder.service). */
interface Service {
    /**
     * Checks the user with this id against the signed-in user's follow guide: true when the
     * guide's follow task may open for them (the wish gift widget then opens it).
     */
    suspend fun check(anchorId: Long): Result2<Boolean>
}
