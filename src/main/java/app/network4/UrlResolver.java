package app.network4;

import app.state2.Outcome;

import com.prirerex.lib.domain_optimization_api.utils.HttpUrl;

/**
 * Resolves an Outcome for a URL and rewrites URLs against an Outcome.
 */
public interface UrlResolver {
    HttpUrl rewriteUrl(HttpUrl url, Outcome outcome);
    Outcome resolveSession(HttpUrl url);
}
