// Stand-in for com.mbridge.msdk.out.SDKInitStatusListener: an internal class of the Mintegral SDK (com.mbridge.msdk), which no registry here serves; only the members this project calls, doing nothing.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMessage);
}

