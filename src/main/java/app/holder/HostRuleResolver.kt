/*
 * Picks a replacement endpoint for a request by matching suffixes of its host against host rules,
 * then rewrites the URL to that endpoint. resolveSession builds (prefix, suffix) pairs from the
 * host and looks up rules by exact or "*." wildcard key. It skips disabled or excluded rules and
 * keeps the highest-priority rule that has a domain route, caching the outcome per base URL.
 * rewriteUrl uses a given outcome or resolves one.
 */
package app.holder

import app.config7.HostMap as HostRuleMap
import app.config7.ServerEndpoint
import app.network4.UrlResolver
import app.service2.TaskRunnerProxy
import app.state2.Outcome
import com.prirerex.lib.domain_optimization_api.utils.HttpUrl

class HostRuleResolver : UrlResolver {

    // 按 host 规则解析目标地址，结果按 URL 缓存
    override fun resolveSession(req: HttpUrl): Outcome {
        val hostRules: HostRuleMap = TaskRunnerProxy.connection
        // Empty outcomes are cached too, so a host with no matching rule is not scanned again.
        val cacheKey = req.baseUrl
        return hostRules.cache.getOrPut(cacheKey) {
            // A port of -1 means none, so no port-qualified suffixes are added.
            val port = if (req.port != -1) req.port else null
            val labels = req.host.split(".").reversed()
            // 用 StringBuilder 累积从右到左构建的 host 后缀，例如 (b.c, a.b.c)
            // 每项为 (前缀, 后缀)，前缀带结尾的点，例如 ("a.", "b.c")
            val sb = StringBuilder()
            // For host "a.b.c" with port 8080 the reversed list is ("", "a.b.c:8080"), ("",
            // "a.b.c"), ("a.", "b.c:8080"), ("a.", "b.c"); a one-label host gives no pairs.
            val hostSets = buildList {
                for (i in labels.indices) {
                    val label = labels[i]
                    if (sb.isNotEmpty()) sb.insert(0, ".")
                    sb.insert(0, label)
                    if (i > 0) {
                        val hostExact = sb.toString()
                        val hostWild = buildString {
                            for (j in i + 1..labels.lastIndex) {
                                insert(0, ".")
                                insert(0, labels[j])
                            }
                        }
                        add(hostWild to hostExact)
                        if (port != null) {
                            val hostWildPort = "${hostExact}:${port}"
                            add(hostWild to hostWildPort)
                        }
                    }
                }
            }.reversed()
            var listenKey: String? = null
            var selectedHost: ServerEndpoint? = null
            var maxVersion = Int.MIN_VALUE
            // A rule replaces the current pick only when its priority is strictly higher, so ties
            // go to the earlier, longer suffix.
            hostSets.forEach { (hostname, top) ->
                val route = hostRules[top]
                    ?: if (hostRules.hasFuzzyMatch() && hostname.isNotEmpty()) {
                        // Runs only when there is a prefix, so "*.b.c" matches "a.b.c" but not
                        // "b.c"; the key text after its first "*." must equal the suffix.
                        hostRules.firstNotNullOfOrNull { (k, v) ->
                            val i = k.indexOf("*.")
                            if (i == -1 && i != k.lastIndex) null
                            else v.takeIf { top == k.substring(i + 2) }
                        }
                    } else null
                route ?: return@forEach
                if (!route.isEnabled) return@forEach
                // The rule is skipped if its exclude list names any prefix or suffix from any pair
                // of this host.
                val excluded = route.excludeTarget?.let { list ->
                    hostSets.firstOrNull { list.contains(it.first) || list.contains(it.second) }
                }
                if (excluded != null) return@forEach
                if (route.priority > maxVersion) {
                    // Only the first non-null domain route counts, and its domain is appended to
                    // the prefix; a rule without one leaves the pick unchanged.
                    val domainRoute = route.domains?.let {
                        return@let it.firstNotNullOfOrNull { domainRoute ->
                            domainRoute
                        }
                    }
                    if (domainRoute != null) {
                        selectedHost = ServerEndpoint().apply {
                            scheme = domainRoute.scheme
                            domain = "$hostname${domainRoute.domain}"
                            this.port = domainRoute.port
                        }
                        listenKey = top
                        maxVersion = route.priority
                    }
                }
            }
            // Both values are set together; the vals give stable values for the null checks.
            val key = listenKey
            val host = selectedHost
            if (key == null) Outcome.Empty
            else {
                if (host == null) Outcome.Empty
                else Outcome.ItemOutcome(key, host)
            }
        }
    }

    // 使用 resolveSession 的结果重写 URL
    override fun rewriteUrl(req: HttpUrl, session: Outcome?): HttpUrl {
        val target = session ?: resolveSession(req)
        // Only an item outcome replaces scheme, host and port; any other outcome returns req
        // unchanged.
        return when (target) {
            is Outcome.ItemOutcome -> {
                val server = target.item
                req.copy(
                    scheme = server.scheme,
                    host = server.domain,
                    port = server.port
                )
            }
            else -> req
        }
    }
}
