package anim

/**
 * Told when an animation has finished; the argument says whether it ran to its end
 * (app.banner4.AnimationEndListener passes true, also after a cancel).
 */
interface FinishCallback : (Boolean) -> Unit
