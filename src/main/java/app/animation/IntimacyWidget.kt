package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Plays the [TransitionSpec]s posted to [events] one after another in [container] (the room's
 * intimacy level-up banners): each spec's view is added, enters through [animatorFactory], is
 * played, stays for the rest of the spec's total duration, exits and is removed. [bufferStrategy]
 * sizes the queue; when it is full, tryEmit answers false and the spec is dropped.
 */
class IntimacyWidget(
    private val container: ViewGroup,
    scope: CoroutineScope,
    bufferStrategy: BufferStrategy,
    private val animatorFactory: AnimatorFactory,
) {
    val events = MutableSharedFlow<TransitionSpec>(extraBufferCapacity = bufferStrategy.buffer)

    init {
        scope.launch { events.collect { play(it) } }
    }

    private suspend fun play(spec: TransitionSpec) {
        val holder = spec.createView(container.context)
        val enter = TransitionSpec.millisOf(spec.enterDuration)
        val exit = TransitionSpec.millisOf(spec.exitDuration)
        container.addView(holder.view, spec.createLayoutParams())
        try {
            awaitEnd(animatorFactory.enterAnimator(enter, holder.view))
            val closed = CompletableDeferred<Unit>()
            spec.animate(holder, object : AnimationSession {
                override fun invoke() { closed.complete(Unit) }
            })
            withTimeoutOrNull((TransitionSpec.millisOf(spec.totalDuration) - enter - exit).coerceAtLeast(0L)) { closed.await() }
            awaitEnd(animatorFactory.exitAnimator(exit, holder.view))
        } finally {
            container.removeView(holder.view)
        }
    }

    // Waits as AnimatorAwaiter.awaitAnimationEnd does (an end or a cancel resumes), without its
    // unbuilt import.
    private suspend fun awaitEnd(animator: ViewPropertyAnimator) {
        suspendCancellableCoroutine<Unit> { cont ->
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (cont.isActive) cont.resumeWith(Result.success(Unit))
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (cont.isActive) cont.resumeWith(Result.success(Unit))
                }
            })
            animator.start()
        }
    }
}
