package app.domaincache;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import android.util.LruCache;

import app.log.Log2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DomainCache {
    public static final DomainCache instance = new DomainCache();

    public static final SvgPathParser dynamicCache = new SvgPathParser();
    public static final SvgPathParser backupCache = new SvgPathParser();

    /**
     * Records the pair in the cache chosen by type, holding this instance's lock. Any type other
     * than DynamicDomain or BackupDomain throws NoWhenBranchMatchedException.
     */
    public final void cacheDomainPair(String host, String domain, DomainType type) {
        synchronized (this) {
            Lazy logger = Log2.logger;
            Log2.debug(StringDecoder.decode("DnapotorGConnehltiavearRmi"),
                    StringDecoder.decode("pu t") + host + StringDecoder.decode(" - >") + domain + StringDecoder.decode("  :") + type);

            SvgPathParser target;
            switch (type) {
                case DynamicDomain -> target = dynamicCache;
                case BackupDomain  -> target = backupCache;
                default -> throw new NoWhenBranchMatchedException();
            }

            // the mapping is kept in both directions
            ((LruCache) target.getFirstCache()).put(host, domain);
            ((LruCache) target.getSecondCache()).put(domain, host);
            Unit unit = Unit.INSTANCE;
        }
    }
}
