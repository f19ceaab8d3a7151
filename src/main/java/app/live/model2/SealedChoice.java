/*
 * Closed set of three stateless choices, each a singleton reached through INSTANCE. Every class
 * equals any instance of itself, returns a fixed hash constant and renders a fixed label. Callers
 * can therefore compare with equals or against INSTANCE by reference.
 */
package app.live.model2;

public interface SealedChoice {

    public static final class ChoiceA implements SealedChoice {
        public static final ChoiceA INSTANCE = new ChoiceA();

        /**
         * A fixed constant is consistent with equals, because every ChoiceA equals every other
         * ChoiceA.
         */
        public int hashCode() {
            return -417985305;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The type check alone decides equality, since the class has no state.
            return obj instanceof ChoiceA;
        }

        public String toString() {
            return StringDecoder.StringDecoder.decode("Csoel");
        }
    }

    public static final class ChoiceB implements SealedChoice {
        public static final ChoiceB INSTANCE = new ChoiceB();

        public int hashCode() {
            return -1002062629;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ChoiceB;
        }

        public String toString() {
            return StringDecoder.StringDecoder.decode("NepmleCttoo");
        }
    }

    public static final class ChoiceC implements SealedChoice {
        public static final ChoiceC INSTANCE = new ChoiceC();

        public int hashCode() {
            return -2074516312;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ChoiceC;
        }

        public String toString() {
            return StringDecoder.StringDecoder.decode("RltepaetcSee");
        }
    }
}
