package app.di.scope

/**
 * A binding of the chat scope: the scoped event tracker is handed out under this type too,
 * qualified by the tracker's tag (ChatModuleDefinition), so the tracker implements it.
 */
interface ScopeBinding
