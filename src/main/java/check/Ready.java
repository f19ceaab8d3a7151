/*
 * One check that an implementer answers through isReady.
 */
package check;

public interface Ready {
    boolean isReady();
}
