/*
 * Calling it passes the report straight to AnrController.reportAnr and returns that call's result.
 */
package app.anr

import app.reporting.AnrController

/** Turns each ANR the tracker sees into its report event, which [target] makes. */
class ReportingFactory(val target: AnrController) {
    operator fun invoke(report: AnrReport) = target.reportAnr(report)
}
