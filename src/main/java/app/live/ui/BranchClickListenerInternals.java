package app.live.ui;

/**
 * The code-0 branch of {@link BranchClickListener#onClick}, moved unchanged here:
 * the tree builds BranchClickListener only with code 1 (PrinoLiaFragment's close button), and
 * this branch reads {@code PrinoLiaActivityFragment}, declared nowhere. This file stays out of the build.
 */
final class BranchClickListenerInternals {

    static void onClick(int code) {
        switch (code) {
            case 0: {
                int status = PrinoLiaActivityFragment.DEFAULT_STATUS;
                return;
            }
        }
    }
}
