package app.call.message

import app.upload4.GameLobbyList
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

/** Predicate that matches a weak reference to [target] or a cleared one. */
internal class IsReferenceToPredicate(
    target: GameLobbyList.Listener,
) : Function1<WeakReference<*>, Boolean> {
    /**
     * This assignment compiles only because GameLobbyList.Listener is a MessageListener.
     */
    private val target: MessageListener = target

    /**
     * Matches by identity (===), not equals; cleared references also match, so one pass drops
     * target and dead entries.
     */
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() === target || ref.get() == null
}
