/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.util;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** Null-safe helpers over collections that the IM core uses. */
public final class CollectionUtils {
    /** Maps one element to another value. */
    public interface Transformer<T, R> {
        R transform(T t);
    }

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean isNotEmpty(Map<?, ?> m) {
        return !isEmpty(m);
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /** Both null or both hold equal elements in the same order. */
    public static boolean isEqual(Collection<?> a, Collection<?> b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        return new ArrayList<Object>(a).equals(new ArrayList<Object>(b));
    }

    public static <T> List<T> listOf(T... items) {
        return new ArrayList<T>(Arrays.asList(items));
    }

    public static <T> List<T> toList(T item) {
        List<T> list = new ArrayList<T>(1);
        list.add(item);
        return list;
    }

    public static <T> boolean anyMatch(Collection<T> c, Predicate<? super T> predicate) {
        if (c != null) {
            for (T t : c) {
                if (predicate.test(t)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> T findFirst(Collection<T> c, Predicate<? super T> predicate) {
        if (c != null) {
            for (T t : c) {
                if (predicate.test(t)) {
                    return t;
                }
            }
        }
        return null;
    }

    public static <T> List<T> filter(Collection<T> c, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<T>();
        if (c != null) {
            for (T t : c) {
                if (predicate.test(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    public static <T> void forEach(Collection<T> c, Consumer<? super T> action) {
        if (c != null) {
            for (T t : c) {
                action.accept(t);
            }
        }
    }

    public static <T> void forEachItem(Collection<T> c, Consumer<? super T> action) {
        forEach(c, action);
    }

    public static <T> void forEachMatch(Collection<T> c, Consumer<? super T> action) {
        forEach(c, action);
    }

    public static <T, R> List<R> map(Collection<T> c, Transformer<? super T, ? extends R> transformer) {
        return transform(c, false, transformer);
    }

    public static <T, R> List<R> convert(Collection<T> c, boolean skipNull, Transformer<? super T, ? extends R> transformer) {
        return transform(c, skipNull, transformer);
    }

    /** Maps every element, null results included (as map). */
    public static <T, R> List<R> transform(Collection<T> c, Transformer<? super T, ? extends R> transformer) {
        return transform(c, false, transformer);
    }

    /** Maps every element; with skipNull, null results are left out. */
    public static <T, R> List<R> transform(Collection<T> c, boolean skipNull, Transformer<? super T, ? extends R> transformer) {
        List<R> out = new ArrayList<R>(size(c));
        if (c != null) {
            for (T t : c) {
                R r = transformer.transform(t);
                if (r != null || !skipNull) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    public static <T, R> Set<R> filterToSet(Collection<T> c, boolean skipNull, Transformer<? super T, ? extends R> transformer) {
        return new LinkedHashSet<R>(transform(c, skipNull, transformer));
    }

    /** Groups the elements by key, keeping their order; with skipNull, elements with a null key are left out. */
    public static <T, K> Map<K, List<T>> groupBy(Collection<T> c, boolean skipNull, Transformer<? super T, ? extends K> keyOf) {
        Map<K, List<T>> out = new LinkedHashMap<K, List<T>>();
        if (c != null) {
            for (T t : c) {
                K key = keyOf.transform(t);
                if (key == null && skipNull) {
                    continue;
                }
                List<T> group = out.get(key);
                if (group == null) {
                    group = new ArrayList<T>();
                    out.put(key, group);
                }
                group.add(t);
            }
        }
        return out;
    }

    public static <T> int indexOfMax(List<T> list, Comparator<? super T> comparator) {
        int index = -1;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (index < 0 || comparator.compare(list.get(i), list.get(index)) > 0) {
                    index = i;
                }
            }
        }
        return index;
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        if (list != null && list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** The messages run from newest to oldest, so they have to be reversed to read in time order. */
    public static boolean requiresReverse(List<? extends IMMessage> messages) {
        return messages != null && messages.size() > 1
                && messages.get(0).getTime() > messages.get(messages.size() - 1).getTime();
    }

    public static String join(Collection<?> c) {
        return join(c, ",");
    }

    public static String join(Collection<?> c, String separator) {
        return join(c, separator, "", "", null);
    }

    public static <T> String join(Collection<T> c, String separator, Transformer<? super T, String> transformer) {
        return join(c, separator, "", "", transformer);
    }

    public static <T> String join(Collection<T> c, String separator, String prefix, String suffix, Transformer<? super T, String> transformer) {
        StringBuilder sb = new StringBuilder(prefix);
        if (c != null) {
            boolean first = true;
            for (T t : c) {
                if (!first) {
                    sb.append(separator);
                }
                first = false;
                sb.append(transformer == null ? String.valueOf(t) : transformer.transform(t));
            }
        }
        return sb.append(suffix).toString();
    }

    public static String formatList(List<?> list) {
        return join(list, ", ", "[", "]", null);
    }

    public static String listToString(Collection<?> c) {
        return c == null ? null : join(c, ",");
    }

    public static String toDebugString(Collection<?> c) {
        return c == null ? "null" : "size=" + c.size() + " " + join(c, ", ", "[", "]", null);
    }

    public static String describe(Collection<?> c) {
        return c == null ? "null" : c.getClass().getSimpleName() + "(" + c.size() + ")";
    }
}
