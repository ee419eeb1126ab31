package entries

/** The value that the merged lambda app.billing.events.DispatchHandler kind 4 wraps as an option; nothing else names it. */
class Entry
