// Stand-in for the IAB Open Measurement SDK's Partner (OMID, as bundled in the Pangle SDK; not
// served): the integration partner of an ad session. No member is called.
package com.iab.omid.library.bytedance2.adsession;

public final class Partner {
}
