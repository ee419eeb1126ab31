package stage

/** The stages of the consent flow; FINISH once it is done. */
enum class Stage { FINISH }
