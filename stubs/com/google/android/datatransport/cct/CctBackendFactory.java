// Stand-in for Google's transport runtime (com.google.android.datatransport, not on Maven Central):
// the backend factory class that the backend registry instantiates by reflection.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
