// Stand-in for the crash-reporting service's event sink, which EventReporter holds.
package events

class EventSink
