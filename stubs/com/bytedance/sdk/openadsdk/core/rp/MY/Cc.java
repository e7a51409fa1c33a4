// Stand-in for com.bytedance.sdk.openadsdk.core.rp.MY.Cc: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.openadsdk.core.rp.MY;

public interface Cc {
}

