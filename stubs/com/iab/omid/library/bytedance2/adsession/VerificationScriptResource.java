// Stand-in for the IAB Open Measurement SDK's VerificationScriptResource (OMID, as bundled in the
// Pangle SDK; not served): one verification script of an ad session. No member is called.
package com.iab.omid.library.bytedance2.adsession;

public final class VerificationScriptResource {
}
