package did;

/**
 * Stand-in for the device-id SDK's result model (package did), which no registry serves. The tree
 * only names the type: a session's ResultCallback receives it; nothing reads its members.
 */
public final class DidModel {
}
