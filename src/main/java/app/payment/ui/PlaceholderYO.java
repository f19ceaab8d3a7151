package app.payment.ui;

/**
 * Empty final class with no fields or methods.
 */
public final class PlaceholderYO {}
