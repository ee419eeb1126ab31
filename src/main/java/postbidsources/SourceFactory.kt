package postbidsources

/** Makes a banner post-bid network set: the banner mediator and the networks, in the order given. */
object SourceFactory {
    fun create(vararg sources: Any): List<Any> = sources.toList()
}
