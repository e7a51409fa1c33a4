// Stand-in for com.bytedance.sdk.component.MY.IlO.bWL: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.component.MY.IlO;

public class bWL {
    public boolean tV() { return false; }
    public int EO() { return 0; }
    public String Cc() { return null; }
    public ea vCE() { return null; }
}

