// Stand-in for com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}

