// Stand-in for Firebase Crashlytics' report upload service, which persistence.EventStore holds.
package reporting;

public final class ReportService {
}
