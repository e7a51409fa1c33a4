// Stand-in for com.applovin.mediation.MaxAdReviewListener: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.mediation;

public interface MaxAdReviewListener {
}

