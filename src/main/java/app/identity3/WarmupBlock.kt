package app.identity3

/**
 * The warm-up that AppBootstrap runs through a one-second TimedAction once the client config is
 * registered: it builds DeviceInfo2's request parameters once, so their cache is filled before the
 * first request needs them. Called as a suspend block (scope, continuation); it never suspends.
 */
class WarmupBlock(val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        DeviceInfo2.getParams()
        return Unit
    }
}
