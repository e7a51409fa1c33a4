// Stand-in for com.vungle.ads.R1_2, the Vungle SDK's VungleError (obfuscated name; Vungle SDK not served here).
package com.vungle.ads;

public class R1_2 extends Exception {
    private final int code;

    public R1_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
