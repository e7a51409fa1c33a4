/*
 * Holds three public static int fields that other code reads by name; they are not final, so they
 * can be reassigned.
 */
package app.analytics;

public abstract class FeatureIds
{
    public static int jedy_apps_sdk_feature_titles = 2130903043;

    public static int jedy_apps_sdk_feature_premium_only = 2130903042;

    public static int jedy_apps_sdk_feature_icons = 2130903041;
}
