/*
 * Public type that makes PaymentProvider's package-private sender accessor available to other
 * packages.
 */
package app.payment2;

public interface PaymentGateway extends PaymentProvider { }
