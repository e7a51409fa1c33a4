package app.dialog

import android.text.format.DateUtils
import app.config.AppConfigRepository
import B4.f_2
import B4.i_2
import kotlinx.coroutines.delay
import q4.l_2

class ElapsedTimerJob(private val owner: ElapsedTimerOwner) {
    suspend fun run() {
        val remoteConfig = AppConfigRepository.instance
        val endTime: i_2 = remoteConfig.getOfferOneTimeEndTime()
        var currentTime: i_2 = i_2.q()
        // Each pass emits one formatted value and then waits one second. If the condition is false
        // at the start, nothing is emitted.
        while (currentTime.p(endTime)) {
            currentTime = currentTime.u(1L)
            val timeSpan = f_2.a(currentTime, endTime)
            // remaining milliseconds, formatted as whole seconds
            val timeFormatted = DateUtils.formatElapsedTime(
                l_2.A(
                    l_2.C(1000, timeSpan.a),
                    (timeSpan.b / 1000000)
                ) / 1000)
            owner.elapsed.emit(timeFormatted)
            delay(1000L)
        }
        // This is emitted exactly once, after the loop ends.
        owner.finished.emit(Unit)
    }
}
