package payment.flow;

/**
 * Marker interface.
 */
public interface PayMarker {}
