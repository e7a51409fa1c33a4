// Stand-in for the IAB Open Measurement SDK's AdSessionContextType (OMID, as bundled in the Pangle
// SDK; not served).
package com.iab.omid.library.bytedance2.adsession;

public enum AdSessionContextType {
    HTML,
    NATIVE,
    JAVASCRIPT
}
