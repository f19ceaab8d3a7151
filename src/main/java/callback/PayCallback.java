package callback;

import base.Callback;

/**
 * Declares no members of its own beyond what Callback requires.
 */
public final class PayCallback implements Callback {

}
