package app.config

import app.data.DataSource
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetSecondarySource(val source: DataSource) :
    suspend (Preferences) -> Preferences {
    /**
     * Only secondarySource changes; primarySource and other fields are left unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(secondarySource = source)
    }
}
