// Stand-in for the IAB Open Measurement SDK's Owner (not on Maven Central).
package impression;

/**
 * Here toString gives the upper-case constant name, while the SDK's Owner gives lower-case words
 * such as native.
 */
public enum ImpressionOwner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
