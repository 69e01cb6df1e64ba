/*
 * Hands out bitmaps without keeping any: each request creates a new bitmap and each returned
 * bitmap is recycled at once, so the trim and clear hooks have nothing to act on. It adds nothing
 * to keys and rethrows any store failure it is given. The companion holds a shared instance, a
 * main-thread check and a suspending helper that gives a handler list to a data updater and then
 * runs the handlers collected in it.
 */
package app.bitmappool

import android.graphics.Bitmap
import android.os.Looper
import bitmaps.BitmapSource
import keys.KeyUpdater
import store.DataUpdater
import store.FailureHandler
import store.StoreException
import store.UpdateBlock
import java.security.MessageDigest

class GlobalBitmapPool : KeyUpdater, FailureHandler, BitmapSource {

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Recycling frees the pixels immediately, so a caller must not touch the bitmap after handing
     * it back.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        // nothing is added to the key
    }

    /**
     * Works exactly like get, so this bitmap is newly created rather than reused.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun trimMemory(level: Int) {
        // nothing is pooled, so there is nothing to trim
    }

    /**
     * Rethrows the failure unchanged, so this handler never returns a value.
     */
    override fun handle(error: StoreException): Any? {
        throw error
    }

    override fun clearMemory() {
    }

    companion object {

        @JvmField
        var instance: GlobalBitmapPool? = null

        @JvmStatic
        fun isMainThread(): Boolean {
            // On a thread with no looper, myLooper gives null, so the result is false.
            return Looper.myLooper() === android.os.Looper.getMainLooper()
        }

        @JvmStatic
        suspend fun runAllSuspending(
            globalBitmapPool: GlobalBitmapPool,
            range: List<*>,
            updater: DataUpdater
        ) {
            val completionHandlers = mutableListOf<suspend () -> Unit>()
            // If update throws, no handler runs; otherwise the handlers in the list are run in
            // order, and an empty list returns normally.
            updater.update(UpdateBlock(range, completionHandlers, null))

            // run every handler; the first failure is kept and later ones are added to it as suppressed
            val firstFailure = completionHandlers.fold(
                initial = null as Throwable?,
                operation = { accumulator, handler ->
                    try {
                        handler()
                        accumulator
                    } catch (throwable: Throwable) {
                        if (accumulator == null) {
                            throwable
                        } else {
                            accumulator.addSuppressed(throwable)
                            accumulator
                        }
                    }
                }
            )

            if (firstFailure != null) {
                throw firstFailure
            }
        }
    }
}
