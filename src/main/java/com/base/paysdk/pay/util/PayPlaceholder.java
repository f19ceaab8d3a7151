/*
 * Declares an empty final class with no fields or methods.
 */
package com.base.paysdk.pay.util;

public final class PayPlaceholder {
}
