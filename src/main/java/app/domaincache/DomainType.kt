package app.domaincache

/**
 * Which of DomainCache's two host maps a pair goes to: a dynamic domain, or a backup domain the
 * route resolver rewrote a request to (BackupDomainInterceptor).
 */
enum class DomainType {
    DynamicDomain,
    BackupDomain,
}
