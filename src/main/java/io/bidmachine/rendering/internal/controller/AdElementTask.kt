/*
 * Runs an AdElement as a cancelable task and reports anything it throws.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.utils.taskmanager.CancelableTask

internal class AdElementTask(
    private val adElement: AdElement
) : CancelableTask() {

    override fun runTask() {
        // Catching Throwable, not just Exception, keeps any failure from escaping runTask.
        try {
            adElement.run()
        } catch (error: Throwable) {
            ErrorReporter.report(error)
        }
    }

}
