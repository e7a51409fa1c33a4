package com.example.voicewali.models;

import ads.AdViewUtils;

import enums.EnumEntryList;

/**
 * Entry list is built once from values(), so it follows the declaration order of the constants.
 */
public enum StatusError {
    LOADING,
    ERROR_PERMISSION,
    ERROR_NO_DATA_FOUND;

    private static final EnumEntryList ENTRIES = AdViewUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
