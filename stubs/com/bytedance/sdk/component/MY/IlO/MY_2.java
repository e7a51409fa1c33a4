// Stand-in for com.bytedance.sdk.component.MY.IlO.MY_2: an internal class of the Pangle SDK (com.pangle ... openadsdk), which no registry here serves; only the members this project calls, doing nothing.
package com.bytedance.sdk.component.MY.IlO;

public class MY_2 {
}

