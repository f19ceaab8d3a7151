package app.cache;

/**
 * Interface with no methods; CacheFileSource casts whatever it is given to CacheManager.
 */
public interface CacheListener {

}
