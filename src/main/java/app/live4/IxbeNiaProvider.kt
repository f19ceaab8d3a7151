package app.live4

import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment

private object IxbeNiaProvider : () -> Any {
    /**
     * Each call builds a new IxbeNiaFragment; nothing is cached.
     */
    override fun invoke(): Any = IxbeNiaFragment.newInstance(IxbeNiaFragment.From.MainAnchor)
}
