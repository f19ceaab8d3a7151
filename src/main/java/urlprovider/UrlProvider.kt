package urlprovider

/** The service that gives a configured page URL by its key, or null when none is set; looked up through AppJoint. */
interface UrlProvider {
    fun urlFor(key: Int): String?
}
