package payment;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspended {@link PaymentRepository#fetchOrder} call resumes with the order
 * reply.
 */
public interface OrderContinuation extends Continuation<Object> {
}
