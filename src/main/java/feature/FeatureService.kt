package feature

/** A feature switch registered with the ServiceLocator; the startup guide report reads whether it is on. */
interface FeatureService {
    fun isEnabled(): Boolean
}
