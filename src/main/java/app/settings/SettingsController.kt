/*
 * Keeps one Runnable private, and the companion's handlePostedTask runs it for Java callers.
 */
package app.settings

/**
 * Holds a settings task that is posted to run later on the main thread.
 */
class SettingsController(private val postedTask: Runnable) {

    companion object {
        /** Runs the task the controller posted. */
        @JvmStatic
        fun handlePostedTask(controller: SettingsController) {
            // Runs on the calling thread, and runs the task again each time it is called.
            controller.postedTask.run()
        }
    }
}
