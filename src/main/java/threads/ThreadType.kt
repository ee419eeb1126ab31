package threads

/** The thread an SDK's calls run on. */
enum class ThreadType { MAIN, BACKGROUND }
