/*
 * Declares three no-argument, no-result operations for implementers to supply.
 */
package androidx.compose.runtime;

public interface mu {
    void fE();

    void h1();

    void mq();
}
