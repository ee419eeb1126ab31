package statelog

import mediatorstate.MediatorStateTracker

/** Logs the mediator's states under a tag. */
class TaggedStateLogger(log: Any, tag: String, stateTracker: MediatorStateTracker)
