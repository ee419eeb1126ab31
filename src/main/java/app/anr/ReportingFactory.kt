package app.anr

/** Turns each ANR the tracker sees into its report event. */
fun interface ReportingFactory {
    operator fun invoke(report: AnrReport)
}
