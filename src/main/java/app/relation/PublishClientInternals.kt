// Out of the build: a member of PublishClient's companion object that nothing reads and
// whose value is settled by a name declared nowhere (LOG_MSG_11). Moved here unchanged from
// PublishClient.kt's `private companion object`, where it stood after LOG_2.

        private const val LOG_11: String = LOG_MSG_11
