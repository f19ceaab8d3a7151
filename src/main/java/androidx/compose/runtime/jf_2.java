/*
 * Declares a contract generic over a node type N: index-and-node operations, a three-int
 * operation, a value-with-function call and no-argument hooks.
 */
package androidx.compose.runtime;

public interface jf_2<N> {
    void clear();

    void cv(Object value, kotlin.jvm.functions.Function2 block);

    void fE(int from, int to, int count);

    N h1();

    void jf(int index, int count);

    void jh();

    void mq(int index, N node);

    void oN(int index, N node);

    void p1(N node);

    void p3();

    void tc();

    void vz();
}
