package referrer

/** What the install referral said (registered with ServiceLocator): the kind of referral and its code. */
interface InstallReferrer {
    fun type(): String

    fun code(): String
}
