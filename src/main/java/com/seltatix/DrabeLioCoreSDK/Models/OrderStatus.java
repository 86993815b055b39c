/*
 * Lists the three states an order can be in, and getEntries exposes them as an EnumEntries list.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderStatus {
    Confirmed,
    Ready,
    Expired;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
