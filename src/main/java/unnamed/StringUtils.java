package unnamed;

import StringDecoder.StringDecoder;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

public final class StringUtils {
    public static String concatWithChar(String str, char c, String str2) {
        return str + c + str2;
    }

    /**
     * String.valueOf turns null into "null", so null with 2 gives 6.
     */
    public static int lengthPlus(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    public static String appendLabeled(String str, StringBuilder sb, int i, String str2) {
        sb.append(StringDecoder.decode(str));
        sb.append(i);
        sb.append(StringDecoder.decode(str2));
        return sb.toString();
    }

    public static void addConcatenated(String str, String str2, ArrayList arrayList) {
        arrayList.add(new StringBuilder(str).append(str2).toString());
    }

    /**
     * True for folders as well as files.
     */
    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    public static void printWithIndex(StringBuilder sb, int i, String str, PrintStream printStream) {
        sb.append(i);
        sb.append(StringDecoder.decode(str));
        printStream.print(sb.toString());
    }

    /** Same as printWithIndex: the number, then the text, printed without a line end. */
    public static void printAppended(StringBuilder sb, int i, String str, PrintStream printStream) {
        printWithIndex(sb, i, str, printStream);
    }

    /** Same as printWithIndex: the number, then the text, printed without a line end. */
    public static void appendAndPrint(StringBuilder sb, int i, String str, PrintStream printStream) {
        printWithIndex(sb, i, str, printStream);
    }

    /** Same as printWithIndex: the number, then the separator, printed without a line end. */
    public static void printWithSeparator(StringBuilder sb, int i, String str, PrintStream printStream) {
        printWithIndex(sb, i, str, printStream);
    }

    /** Same as printWithIndex: the number, then the suffix, printed without a line end. */
    public static void printWithSuffix(StringBuilder sb, int i, String str, PrintStream printStream) {
        printWithIndex(sb, i, str, printStream);
    }

    /** Same as printWithIndex: the number, then the separator, printed without a line end. */
    public static void printJoined(StringBuilder sb, int i, String str, PrintStream printStream) {
        printWithIndex(sb, i, str, printStream);
    }
}
