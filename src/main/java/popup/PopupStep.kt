package popup

/**
 * One step of the home screen's startup pop-up chain: it decides whether its pop-up is due and
 * shows it; the chain goes on with the next step once [run] returns (true when something was shown).
 */
interface PopupStep {
    suspend fun run(): Boolean
}
