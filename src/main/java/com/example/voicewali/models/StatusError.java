/*
 * Three status values, available both through values() and as a Kotlin EnumEntries list that is
 * built once from values().
 */
package com.example.voicewali.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusError {
    LOADING,
    ERROR_PERMISSION,
    ERROR_NO_DATA_FOUND;

    private static final EnumEntries<StatusError> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StatusError> getEntries() {
        return ENTRIES;
    }
}
