package pathutil;

/**
 * Joins path pieces as given (FileZipper builds a child directory path as root + relative + "/").
 */
public final class PathConcat {

    private PathConcat() {
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
