/*
 * Loading the class creates an AppLogger named after it, then discards it.
 */
package compat;

import logging.AppLogger;

public final class LogTagHolder {

    public static final int DEFAULT_VALUE = 0;

    static {
        new AppLogger(LogTagHolder.class.getSimpleName());
    }

}
