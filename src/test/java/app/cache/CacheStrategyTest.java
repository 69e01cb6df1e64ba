/*
 * Robolectric tests of the cache strategies that SourceCacheStrategyFactory hands out per
 * DataSource. For a remote source, with a duration and cross-fade on, the strategy puts a
 * TransitionDrawable into the view adapter, old drawable first and loaded second, and returns
 * true. Memory cache results and the NoopCacheStrategy factory give the shared no-op instance,
 * which returns false and leaves the adapter untouched.
 */
package app.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheStrategyTest {

    /**
     * A minimal ViewAdapter that keeps one drawable in a field so the test can read back what the
     * transition set; it has no view.
     */
    private static final class Adapter implements Transition.ViewAdapter {
        Drawable drawable;

        @Override
        public View getView() {
            return null;
        }

        @Override
        public Drawable getCurrentDrawable() {
            return drawable;
        }

        @Override
        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    @Test
    public void aLoadedDrawableFadesInOverTheShownOne() {
        CacheStrategy strategy = new SourceCacheStrategyFactory(300, true).strategyFor(DataSource.REMOTE);
        Adapter adapter = new Adapter();
        ColorDrawable old = new ColorDrawable(1);
        ColorDrawable loaded = new ColorDrawable(2);
        adapter.drawable = old;

        // True shows the strategy itself replaced the adapter's drawable.
        assertTrue(strategy.shouldCache(loaded, adapter));

        // Layer 0 holds the previously shown drawable and layer 1 the loaded one, so the
        // cross-fade runs from old to new.
        TransitionDrawable shown = (TransitionDrawable) adapter.drawable;
        assertSame(old, shown.getDrawable(0));
        assertSame(loaded, shown.getDrawable(1));
    }

    @Test
    public void memoryCacheResultsAndTheNoCacheFactoryGetTheNoOp() {
        SourceCacheStrategyFactory factory = new SourceCacheStrategyFactory(300, false);
        assertSame(NoopCacheStrategy.instance, factory.strategyFor(DataSource.MEMORY_CACHE));
        // Local and remote sources get the same strategy object.
        assertSame(factory.strategyFor(DataSource.LOCAL), factory.strategyFor(DataSource.REMOTE));
        // The no-op factory answers even for a null source.
        assertSame(NoopCacheStrategy.instance, NoopCacheStrategy.factory.strategyFor(null));
        Adapter adapter = new Adapter();
        assertFalse(NoopCacheStrategy.instance.shouldCache(new ColorDrawable(1), adapter));
        // A false result with the adapter still empty shows that the no-op never sets a drawable.
        assertNull(adapter.drawable);
    }
}
