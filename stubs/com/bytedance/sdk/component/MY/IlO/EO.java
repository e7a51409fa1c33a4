// Stand-in for com.bytedance.sdk.component.MY.IlO.EO: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.component.MY.IlO;

public interface EO {
    void IlO(MY_2 call, java.io.IOException e);

    void IlO(MY_2 call, bWL response);
}

