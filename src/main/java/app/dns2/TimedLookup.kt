package app.dns2

import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

class TimedLookup(
    private val resolver: DnsProvider,
    private val host: String,
    private val result: Ref.ObjectRef<Pair<AppContext, List<InetAddress>>>,
    private val latch: CountDownLatch,
) {
    /**
     * Resolution is capped at 20 seconds; on expiry withTimeout throws
     * TimeoutCancellationException. Only a success records the result and counts the latch down.
     */
    suspend operator fun invoke(): Result<List<InetAddress>> = withTimeout(20_000L) {
        resolver.resolve(host)
    }.onSuccess { value ->
        result.element = Pair<AppContext, List<InetAddress>>(resolver.key, value)
        latch.countDown()
    }
}
