package identity

/** Holds the identifier last received. */
class IdentityHolder {
    @Volatile
    var identifier: String? = null
}
