// Stand-in for com.vungle.ads.C1_2, the Vungle SDK's banner ad size (obfuscated name; Vungle SDK not served here).
package com.vungle.ads;

public class C1_2 {
    private final int width;
    private final int height;

    public C1_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
