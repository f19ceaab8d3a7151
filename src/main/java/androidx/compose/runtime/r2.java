/*
 * Declares a broad contract of value checks, int-keyed calls, effect and factory hooks, and
 * accessors for related objects, all left to implementers. The boolean checks take a float,
 * boolean, int, long or Object, and one pairs an int key with a boolean. The nested holder L keeps
 * one shared r2$L$L instance, whose text form is "Empty".
 */
package androidx.compose.runtime;

public interface r2 {
    bxX_2 Cl();

    void DB();

    void Dz(Object value);

    bLv_2 GK();

    void I7();

    void Kl();

    Object Kn();

    bY3.L Nw();

    void PT(int key);

    boolean Q7(Object value);

    void Q9();

    <T> void Ui(kotlin.jvm.functions.Function0<? extends T> factory);

    void WF(Object value);

    void XT();

    void XV();

    int aa4();

    void adr(bHi value);

    sA.eu aeF();

    boolean aeH(Object value);

    void ahQ(int key);

    void akd();

    Object alr(bBc key);

    <V, T> void cv(V value, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> block);

    boolean fE(float value);

    boolean h1(boolean value);

    boolean jf(int value);

    boolean jh();

    void mq(boolean value);

    boolean oN(long value);

    sA p1(int key);

    jf_2<?> p3();

    void tc(kotlin.jvm.functions.Function0<kotlin.Unit> effect);

    boolean vz();

    kotlin.coroutines.CoroutineContext wN();

    void wP();

    boolean zY(int key, boolean value);

    final class L {
        public static final r2$L$L h1 = new r2$L$L();
    }
}
