/*
 * Package-private supplier of the ItemFetcher that CatalogGateway makes visible to other packages.
 */
package app.catalog;

interface ItemSource {
    ItemFetcher getProvider();
}
