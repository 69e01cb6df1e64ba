/*
 * Robolectric tests of GlobalBitmapPool. The first test checks that get and getDirty each hand out
 * a new bitmap of the asked size, that put recycles the bitmap, and that handle rethrows the
 * StoreException it receives. The second drives runAllSuspending with a DataUpdater to show that
 * completion handlers run after the update and that all of their failures are kept.
 */
package app.bitmappool

import android.graphics.Bitmap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import store.DataUpdater
import store.StoreException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlobalBitmapPoolTest {

    @Test
    fun bitmapsAreMadeFreshAndRecycledOnPut() {
        val pool = GlobalBitmapPool()
        val bitmap = pool.get(4, 3, Bitmap.Config.ARGB_8888)
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        // A second request of the same size and config returns a different object, so nothing was
        // held for reuse.
        assertFalse(pool.getDirty(4, 3, Bitmap.Config.ARGB_8888) === bitmap)
        pool.put(bitmap)
        assertTrue(bitmap.isRecycled)
        val error = StoreException("unreadable", null)
        assertSame(error, assertThrows(StoreException::class.java) { pool.handle(error) })
    }

    @Test
    fun completionHandlersRunAfterTheUpdateAndEveryFailureIsKept() {
        val ran = mutableListOf<String>()
        // Each item queues a handler that records the item and throws for every item except a.
        val updater = DataUpdater { block ->
            for (item in block.range) {
                block.onComplete {
                    ran += "$item"
                    if (item != "a") throw IllegalStateException("$item")
                }
            }
            // This is recorded inside update, so its place first in ran shows that the handlers
            // ran only afterwards.
            ran += "update"
        }
        val thrown = assertThrows(IllegalStateException::class.java) {
            runBlocking { GlobalBitmapPool.runAllSuspending(GlobalBitmapPool(), listOf("a", "b", "c"), updater) }
        }
        assertEquals(listOf("update", "a", "b", "c"), ran)
        // The first failure, from b, is the one thrown; c still ran after b failed, and its
        // failure travels along as the single suppressed exception.
        assertEquals("b", thrown.message)
        assertEquals("c", thrown.suppressed.single().message)
    }
}
