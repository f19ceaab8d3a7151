/*
 * Package-private accessor for a PaymentSender, made public through PaymentGateway.
 */
package app.payment2;

interface PaymentProvider {
    PaymentSender getSender();
}
