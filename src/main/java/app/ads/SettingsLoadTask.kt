/*
 * Points the view model's config repository at the data source that DataSource.current() returns.
 */
package app.ads

import data.DataSource

class SettingsLoadTask(val parent: AdsViewModel) {

        suspend fun run() {
            val repo = parent.configRepository
            repo.updateCurrentSource(DataSource.current())
        }
    }
