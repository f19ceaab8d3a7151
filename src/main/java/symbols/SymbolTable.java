package symbols;

/**
 * Names looked up to numbers.
 */
public final class SymbolTable {
    private SymbolTable() {
    }

    /** Gives the number a name stands for. */
    public interface Resolver {
        int resolve(String name);
    }
}
