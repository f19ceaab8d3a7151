/*
 * Public type that makes ItemSource's package-private provider accessor available outside the
 * package.
 */
package app.catalog;

public interface CatalogGateway extends ItemSource { }
