// Stand-in for com.google.android.ump.ConsentRequestParameters (UMP).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        /**
         * Builds empty parameters, while the UMP builder can also set an under-age tag and debug
         * settings.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
