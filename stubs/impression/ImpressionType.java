// Stand-in for the IAB Open Measurement SDK's ImpressionType (not on Maven Central).
package impression;

/**
 * Here toString gives the upper-case constant name, while the SDK's ImpressionType gives
 * camel-case words such as beginToRender.
 */
public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT,
    UNSPECIFIED,
    LOADED,
    BEGIN_TO_RENDER,
    ONE_PIXEL,
    VIEWABLE,
    AUDIBLE,
    OTHER
}
