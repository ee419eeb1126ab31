package app.firebase

/**
 * Firebase installation id info holder.
 *
 * @property fid Firebase installation id.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
