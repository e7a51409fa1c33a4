/*
 * Counts down once per second to the configured one-time offer end time and emits the remaining
 * time as text to the owner. When the countdown ends, it emits a finished signal.
 */
package app.dialog

import android.text.format.DateUtils
import app.config.AppConfigRepository
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import kotlinx.coroutines.delay
import org.threeten.bp.jdk8.Jdk8Methods

class ElapsedTimerJob(private val owner: ElapsedTimerOwner) {
    suspend fun run() {
        val remoteConfig = AppConfigRepository.instance
        // With no configured end time, the end is now, so the loop is skipped and finished is
        // emitted at once.
        val endTime: LocalDateTime = remoteConfig.getOfferOneTimeEndTime2() ?: LocalDateTime.now()
        var currentTime: LocalDateTime = LocalDateTime.now()
        while (currentTime.isBefore(endTime)) {
            // The clock is not read again; each pass adds one second. With an end 90 seconds away,
            // the first emit is "01:29".
            currentTime = currentTime.plusSeconds(1L)
            val timeSpan = Duration.between(currentTime, endTime)
            // remaining milliseconds, formatted as whole seconds
            val timeFormatted = DateUtils.formatElapsedTime(
                Jdk8Methods.safeAdd(
                    Jdk8Methods.safeMultiply(1000L, timeSpan.seconds),
                    (timeSpan.nano / 1000000).toLong()
                ) / 1000)
            owner.elapsed.emit(timeFormatted)
            delay(1000L)
        }
        // Emitted only after the last tick, so collectors see the elapsed text before the finish
        // signal.
        owner.finished.emit(Unit)
    }
}
