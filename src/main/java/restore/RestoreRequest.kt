package restore

/** A request to restore the purchases (androidx.room.o_2 kind 2). */
object RestoreRequest
