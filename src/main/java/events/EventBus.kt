package events

import app.analytics.listeners.EventListener

/** The analytics events' bus around the config's listener (MultiCaseSupplierB case 4 builds it). */
class EventBus(val listener: EventListener)
