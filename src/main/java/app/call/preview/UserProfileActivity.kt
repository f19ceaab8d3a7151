package app.call.preview

import app.contacts.list.ContentImageAdapter
import app.contacts.list.SignInCoroutine
import app.gift4.GiftTransaction
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds helpers built lazily by singleton factory objects. Each value is created on first access
 * and typed as Any.
 */
class UserProfileActivity {
    /** Text value, also exposed through a property reference. */
    private var textValue: String? = null
    /** User information used when the observed flow emits. */
    private var userInfo: UserInfo? = null

    private val chatProfileClient by lazy { ClientFactory() }

    private val deviceAdapter by lazy { CacheFactory() }

    private val callRepository by lazy { ServiceLocatorFactory() }

    /** Lazy initializer for [callRepository]. */
    private object ServiceLocatorFactory : () -> Any {
        /** Current user. */
        override fun invoke(): Any = UserManager.currentUser
    }

    /** Lazy initializer for [chatProfileClient]. */
    private object ClientFactory : () -> Any {
        override fun invoke(): Any = ContentImageAdapter()
    }

    /** Lazy initializer for [deviceAdapter]. */
    private object CacheFactory : () -> Any {
        override fun invoke(): Any = SignInCoroutine()
    }

    private suspend fun observeState(transaction: GiftTransaction) {
        updateAvatarState(transaction)
    }

    private suspend fun collectUserInfo(flow: Flow<Unit>) {
        // Suspends until the flow completes, and every emission reloads rebate info.
        flow.collect(UserInfoCollector())
    }

    /** Reloads rebate info for the current [userInfo] each time the flow emits. */
    private inner class UserInfoCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Emissions that arrive before userInfo is set are skipped without loading anything.
            val user = userInfo ?: return
            loadRebateInfo(user)
        }
    }
}
