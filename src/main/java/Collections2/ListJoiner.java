package Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

/**
 * List helpers as the code here calls Kotlin's collection functions. Where a caller passes a
 * trailing {@code mask}, it is Kotlin's default-argument mask: a set bit means that argument was
 * left out and takes its default (separator ", ", no prefix or postfix).
 */
public final class ListJoiner {
    private ListJoiner() {
    }

    /** The element at {@code index}, or null when the list is null or the index is out of range. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** The element at {@code index}, or null when there is none (an empty list selects nothing). */
    public static <T> T selectAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    /**
     * The product a coin dialog's pay click buys: the first whose sevenPayGuide() is true (the one
     * the dialog shows), or null when none matches.
     */
    public static com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product selectProduct(
            List<? extends com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product> list) {
        for (com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product product : list) {
            if (product.sevenPayGuide()) {
                return product;
            }
        }
        return null;
    }

    /** The element at {@code index}; out of range throws IndexOutOfBoundsException. */
    public static <T> T elementAt(int index, List<? extends T> list) {
        return list.get(index);
    }

    public static <T> T first(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The list's first item (the callers check that the list is not empty); empty throws like {@link #first}. */
    public static <T> T itemOf(List<? extends T> list) {
        return first(list);
    }

    public static <T> List<T> take(List<? extends T> list, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        return new ArrayList<T>(list.subList(0, Math.min(n, list.size())));
    }

    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> items) {
        Iterator<? extends T> it = items.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T max = it.next();
        while (it.hasNext()) {
            T next = it.next();
            if (max.compareTo(next) < 0) {
                max = next;
            }
        }
        return max;
    }

    /** The mean of the numbers, NaN when there are none. */
    public static double average(Iterable<? extends Number> items) {
        double sum = 0;
        int count = 0;
        for (Number n : items) {
            sum += n.doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> copy = toList(items);
        Collections.sort(copy, comparator);
        return copy;
    }

    /** A new list holding the items in order (a snapshot: later changes to the source don't show). */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }

    public static <T> List<T> toList(Sequence<? extends T> items) {
        List<T> out = new ArrayList<>();
        Iterator<? extends T> it = items.iterator();
        while (it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    public static <T> List<T> toListCopy(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return new ArrayList<T>(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<T>(items);
    }

    /** The items as a new list (null gives an empty one). */
    public static <T> List<T> join(Iterable<? extends T> items) {
        return items == null ? new ArrayList<T>() : toList(items);
    }

    public static byte[] toByteArray(Collection<Byte> items) {
        byte[] out = new byte[items.size()];
        int i = 0;
        for (Byte b : items) {
            out[i++] = b;
        }
        return out;
    }

    public static int[] toIntArray(Collection<Integer> items) {
        int[] out = new int[items.size()];
        int i = 0;
        for (Integer n : items) {
            out[i++] = n;
        }
        return out;
    }

    /** The items' texts between {@code prefix} and {@code postfix}, separated by {@code separator}. */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                              Object transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Object transform, int mask) {
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        CharSequence pre = (mask & 2) != 0 || prefix == null ? "" : prefix;
        CharSequence post = (mask & 4) != 0 || postfix == null ? "" : postfix;
        StringBuilder sb = new StringBuilder(pre);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                sb.append(sep);
            }
            sb.append(item);
        }
        return sb.append(post).toString();
    }

    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                              CharSequence postfix, Object transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
