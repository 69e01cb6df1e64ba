package store

/**
 * One update over the items of range. Work that must wait until the update has returned is
 * handed to onComplete and lands in completionHandlers; owner is whoever started the update.
 */
class UpdateBlock(
    val range: List<*>,
    val completionHandlers: MutableList<suspend () -> Unit>,
    val owner: Any?
) {
    fun onComplete(handler: suspend () -> Unit) {
        completionHandlers.add(handler)
    }
}
