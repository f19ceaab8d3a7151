package app.di.scope

/**
 * Something registered in a ScopeHolder's Koin scope that holds state for the scope's life.
 * ScopeHolder.close() calls [clear] on every one of them before the scope is closed.
 */
interface AfterCallActionData {
    fun clear()
}
