/*
 * Builds four shared Setting constants once, during class initialization, pairing two dispatch and
 * two counted configurations with numbers chosen by a feature flag.
 */
package app.common;

import settings.Setting;

import app.analytics.LambdaDispatch;

import flags.FeatureFlags;

import core.CountedConfig;

public abstract class SettingsDefaults {
    public static final Setting primaryDispatch;
    public static final Setting secondaryDispatch;
    public static final Setting primaryCounted;
    public static final Setting secondaryCounted;

    static {
        LambdaDispatch lambdaDispatch = new LambdaDispatch(14);
        // The flag is read only here, so these constants keep the choice made at load time:
        // enabled picks 11 and 12, disabled picks 13 and 14.
        boolean enabled = FeatureFlags.enabled;
        primaryDispatch = enabled ? new Setting(11, lambdaDispatch) : new Setting(13, lambdaDispatch);
        LambdaDispatch lambdaDispatch2 = new LambdaDispatch(15);
        secondaryDispatch = enabled ? new Setting(11, lambdaDispatch2) : new Setting(13, lambdaDispatch2);
        CountedConfig countedConfig = new CountedConfig(2);
        // The counted settings use the constructor taking the config first and the number second,
        // the reverse of the dispatch settings above.
        primaryCounted = enabled ? new Setting(countedConfig, 12) : new Setting(countedConfig, 14);
        CountedConfig countedConfig2 = new CountedConfig(3);
        secondaryCounted = enabled ? new Setting(countedConfig2, 12) : new Setting(countedConfig2, 14);
    }
}
