package app.contract;

/**
 * One dialog as {@link DialogManager} keeps it: the dialog and the priority it was built with.
 */
public final class DialogHolder {
    public final Dialog2 dialog;
    public final int priority;

    DialogHolder(Dialog2 dialog, int priority) {
        this.dialog = dialog;
        this.priority = priority;
    }

    public static final class Builder {
        public final int priority;
        public Dialog2 dialog;

        public Builder(int priority) {
            this.priority = priority;
        }

        public DialogHolder build() {
            if (dialog == null) {
                throw new IllegalStateException("dialog == null");
            }
            return new DialogHolder(dialog, priority);
        }
    }
}
