package app.analytics

import app.config.PreferenceUpdaterProvider
import android.content.Context

class SingletonProvider {
    fun getInstance(context: Context): OfferPageDataSource {
        // Only creation is locked; a second caller that read null before the lock still builds
        // another instance, and the last one stored wins.
        return OfferPageDataSource.instance ?: synchronized(this) {
            OfferPageDataSource(
                context.applicationContext,
                PreferenceUpdaterProvider.getInstance(),
            ).also { OfferPageDataSource.instance = it }
        }
    }

}
