/*
 * Closed set of events sent on BagItemViewModel.mutableEvents. There is Success, and under Failure
 * there are LimitFailure, emitted when the user level is below the minimum, and ErrorFailure,
 * emitted when the wear request flow fails. Each is a stateless singleton reached through
 * INSTANCE, so listeners can match by type or by identity.
 */
package app.banner3;

public abstract class TimerEvent {
    public static abstract class StatusEvent extends TimerEvent {
        public static final class Success extends StatusEvent {
            public static final Success INSTANCE;

            static {
                Success instance = new Success();
                INSTANCE = instance;
            }
        }

        /**
         * Grouping both failures under one type lets a listener handle either failure with one
         * type check.
         */
        public static abstract class Failure extends StatusEvent {
            public static final class LimitFailure extends Failure {
                public static final LimitFailure INSTANCE;

                static {
                    LimitFailure instance = new LimitFailure();
                    INSTANCE = instance;
                }
            }

            public static final class ErrorFailure extends Failure {
                public static final ErrorFailure INSTANCE;

                static {
                    ErrorFailure instance = new ErrorFailure();
                    INSTANCE = instance;
                }
            }
        }
    }
}
