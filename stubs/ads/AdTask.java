// Stand-in for ads.AdTask: a task type of the Vungle SDK (com.vungle.ads), under a relocated name;
// the SDK is not served here. The code only passes one along.
package ads;

public class AdTask {}
