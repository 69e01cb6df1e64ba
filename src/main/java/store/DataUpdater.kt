package store

/**
 * Runs one update of a store's data; the block collects what must run once the update is done.
 */
fun interface DataUpdater {
    suspend fun update(block: UpdateBlock)
}
