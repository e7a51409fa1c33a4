// Stand-in for F0.p_2: a video-progress helper of the Pangle SDK (com.bytedance.sdk.openadsdk),
// under a relocated name; the SDK is not served here. Only the members the code calls: with no
// video playing there is no progress handler, so the tick that reads it stops at once.
package F0;

import android.os.Handler;
import com.bytedance.sdk.openadsdk.core.rp.tV.EO;

public final class p_2 {
    private p_2() {}

    public static Object IlO(EO controller) { return null; }
    public static void IlO(EO controller, long position) {}
    public static void IlO(EO controller, boolean flag) {}
    public static void IlO(EO controller, int what, int extra) {}
    public static void IlO(EO controller, long position, long duration) {}
    public static long MY(EO controller) { return Long.MIN_VALUE; }
    public static void MY(EO controller, long value) {}
    public static boolean EO(EO controller) { return false; }
    public static void EO(EO controller, long position) {}
    public static long tV(EO controller) { return 0L; }
    public static long Cc(EO controller) { return 0L; }
    public static long vCE(EO controller) { return 0L; }
    public static void Bc(EO controller) {}
    public static Handler lEW(EO controller) { return null; }
}
