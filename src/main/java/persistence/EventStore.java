/*
 * Stores crash reports and session events as files under a ReportFileStore and lists them back in
 * a fixed order. persistEvent encodes an event as JSON and writes it to a numbered file in its
 * session directory. It then deletes the lowest-numbered event files until the session is within
 * its configured maximum. readFile and writeFile move whole files as UTF-8 text, and the shared
 * counter keeps event numbers distinct within one instance.
 */
package persistence;

import android.util.Log;

import androidx.annotation.NonNull;

import reporting.ReportService;

import serialization.ReportSerializer;

import settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import model.CrashReport;

public final class EventStore {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Number of leading name characters PrefixComparator compares; any event file name shorter
     * than this makes that comparison throw.
     */
    public static final int PREFIX_LENGTH = 15;

    public static final ReportSerializer SERIALIZER = new ReportSerializer();

    public static final SortComparator NAME_DESCENDING = new SortComparator(0);

    public static final ReportFileFilter REPORT_FILE_FILTER = new ReportFileFilter();

    public final ReportFileStore fileStore;

    public final SettingsProvider settingsProvider;

    public final ReportService reportService;

    /**
     * Supplies the event number; getAndIncrement gives each call a distinct value even across
     * threads, starting at 0 for each new EventStore.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public EventStore(@NonNull ReportFileStore fileStore, @NonNull SettingsProvider settingsProvider, @NonNull ReportService reportService) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.reportService = reportService;
    }

    /**
     * A failed delete is neither reported nor stops the loop; the remaining files are still tried.
     */
    public static void deleteFiles(List files) {
        Iterator it = files.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    // The bytes are decoded in one pass at the end, not chunk by chunk, so a
                    // multi-byte UTF-8 character split across two 8 KB reads stays intact.
                    return new String(byteArrayOutputStream.toByteArray(), UTF_8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    public static void writeFile(File file, String text) throws IOException {
        Charset charset = UTF_8;
        // Opening the stream without append truncates any existing file, so the text replaces the
        // old contents.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, charset);
            try {
                outputStreamWriter.write(text);
                outputStreamWriter.close();
                fileOutputStream.close();
            } catch (Throwable error) {
                try {
                    outputStreamWriter.close();
                } catch (Throwable suppressed) {
                    error.addSuppressed(suppressed);
                }
                throw error;
            }
        } catch (Throwable outerError) {
            try {
                fileOutputStream.close();
            } catch (Throwable outerSuppressed) {
                outerError.addSuppressed(outerSuppressed);
            }
            throw outerError;
        }
    }

    /**
     * Priority and secondary reports are merged and sorted together by name descending, then
     * regular reports, sorted the same way, are appended. For example, priority b, secondary c and
     * regular z give c, b, z.
     */
    public final ArrayList listReportFiles() {
        ArrayList allReports = new ArrayList();
        ReportFileStore store = this.fileStore;
        allReports.addAll(ReportFileStore.toList(store.priorityReportsDir.listFiles()));
        allReports.addAll(ReportFileStore.toList(store.secondaryReportsDir.listFiles()));
        SortComparator sortComparator = NAME_DESCENDING;
        Collections.sort(allReports, sortComparator);
        List reports = ReportFileStore.toList(store.reportsDir.listFiles());
        Collections.sort(reports, sortComparator);
        allReports.addAll(reports);
        return allReports;
    }

    /** Session directory names in descending order. */
    public final NavigableSet listSessionIds() {
        // The TreeSet drops duplicate names, and descendingSet returns a reversed view of it.
        return new TreeSet(ReportFileStore.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public final void persistEvent(@NonNull CrashReport.Session.Event event, @NonNull String sessionId, boolean marked) {
        ReportFileStore store = this.fileStore;
        int maxEvents = this.settingsProvider.getSettings().session.maxEventsPerSession;
        String json = ReportSerializer.ENCODER.encode(event);
        // The counter is padded with zeros to ten digits, so 42 becomes 0000000042; marked events
        // add an underscore piece.
        String fileName = android.support.v4.media.f.d("event", String.format(Locale.US, "%010d", this.eventCounter.getAndIncrement()), marked ? "_" : "");
        try {
            writeFile(store.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        EventFileFilter eventFileFilter = new EventFileFilter();
        new File(store.sessionsDir, sessionId).mkdirs();
        List events = ReportFileStore.toList(new File(store.sessionsDir, sessionId).listFiles(eventFileFilter));
        // Ascending by name prefix, so the lowest-numbered events come first and are deleted
        // first.
        Collections.sort(events, new PrefixComparator(0));
        // Delete events in name order until the session is within its limit.
        int size = events.size();
        Iterator it = events.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // For example, with maxEvents 3 and five files, the first two are removed. The event
            // just written counts toward the limit.
            if (size <= maxEvents) {
                break;
            }
            ReportFileStore.deleteFile(file);
            size--;
        }
    }
}
