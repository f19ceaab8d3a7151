/*
 * Maps each BondType ordinal to a switch case number: NONE to 1, COUPLE to 2, BESTIE to 3 and
 * SOULMATE to 4.
 */
package app.binding;

import app.gift4.BondType;

public final class RelationTypeOrdinals {
    public static final int[] $SwitchMap$app$gift4$BondType;

    static {
        int[] iArr = new int[BondType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            iArr[BondType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BondType.COUPLE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[BondType.BESTIE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[BondType.SOULMATE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$app$gift4$BondType = iArr;
    }
}
