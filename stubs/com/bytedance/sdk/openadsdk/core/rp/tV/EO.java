// Stand-in for com.bytedance.sdk.openadsdk.core.rp.tV.EO: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.openadsdk.core.rp.tV;

public class EO {
    public long cl() { return 0L; }
    public boolean vCE() { return false; }
    public long zPa() { return 0L; }
    public boolean MY() { return true; }
}

