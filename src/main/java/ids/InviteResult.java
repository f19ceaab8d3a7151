package ids;

/**
 * Result of the RPC call of the same name in app.rpc.ServiceStub: the call's reply carries nothing
 * the app keeps, so the result only marks that the call succeeded.
 */
public final class InviteResult {
}
