// Stand-in for com.bytedance.sdk.component.MY.IlO.ea: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.component.MY.IlO;

public class ea {
    public long IlO() { return 0L; }
    public java.io.InputStream EO() { return null; }
}

