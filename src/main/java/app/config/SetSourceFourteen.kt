package app.config

import app.data.DataSource
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetSourceFourteen(val source: DataSource) :
    suspend (Preferences) -> Preferences {
    /**
     * Only sourceFourteen changes; other sources and fields carry over unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(sourceFourteen = source)
    }
}
