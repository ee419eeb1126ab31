package reporting

import app.anr.AnrMonitor

/** Supplies the ANR monitor (MultiCaseSupplierG kind 1): made by [create] on the first call, then the same one. */
class ReporterProvider(create: () -> AnrMonitor) : () -> AnrMonitor {
    /**
     * A synchronized lazy: create runs under a lock until it succeeds once, and every later invoke
     * returns that same monitor.
     */
    private val monitor by lazy(create)

    override fun invoke(): AnrMonitor = monitor
}
