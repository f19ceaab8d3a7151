package results

/** Receives the result an activity started for a result hands back (app.ui11.EventDispatcher). */
interface ActivityResultHandler {
    fun onActivityResult(result: Any?)
}
