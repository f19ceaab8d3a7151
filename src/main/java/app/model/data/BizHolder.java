/*
 * Immutable holder for one BizData reference, set once in the constructor.
 */
package app.model.data;

import com.prirerex.lib.pbspay.BizData;

public final class BizHolder {
    public final BizData biz;

    public BizHolder(BizData bizData) {
        this.biz = bizData;
    }
}
