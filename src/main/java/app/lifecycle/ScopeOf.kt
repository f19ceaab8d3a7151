package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of this owner's lifecycle: its jobs are cancelled when it is destroyed. */
fun LifecycleOwner.scopeOf(): CoroutineScope = lifecycleScope
