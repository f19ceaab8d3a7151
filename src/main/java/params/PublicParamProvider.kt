package params

/**
 * Gives the web pages the app's public request parameters (the getPublicParam bridge call finds
 * the provider through AppJoint and answers the page with [getParams]).
 */
interface PublicParamProvider {

    /** The public parameters, by name. */
    fun getParams(): Map<String, String?>
}
