// Stand-in for com.vungle.ads.VunglePrivacySettings (Vungle SDK, not served here): keeps the privacy settings it is given.
package com.vungle.ads;

public class VunglePrivacySettings {
    private static volatile Boolean gdprConsent;
    private static volatile String gdprConsentMessageVersion;
    private static volatile Boolean ccpaStatus;

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprConsent = optIn;
        gdprConsentMessageVersion = consentMessageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }
}
