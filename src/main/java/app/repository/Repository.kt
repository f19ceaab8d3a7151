package app.repository

/**
 * The data repository a module's ServiceLocator (app.events9) hands out; the app registers no
 * implementation and nothing calls into it yet.
 */
interface Repository
