package loadtimer

/** Times the mediators' loads. */
class AdLoadTimer
