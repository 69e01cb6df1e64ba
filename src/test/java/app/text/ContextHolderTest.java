/*
 * Exercises ContextHolder with each kind of delegate it wraps. A DirectionAlgorithm decides
 * matchesSequence, a queue is capped in size, a ServiceProvider must have its loader and
 * dispatcher before use, and buildLoader wraps a DataOpener. Each anonymous subclass sets
 * isDefaultMatch, which answers whenever the delegate gives no decision.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Queue;

import loader.DataOpener;
import loader.OpenerLoader;
import measurement.DataLoader;
import measurement.Dispatcher;
import measurement.ServiceProvider;
import pool.PoolEntry;

import org.junit.Test;

public class ContextHolderTest {

    /**
     * Every holder made here reports true as its default match.
     */
    private static ContextHolder holder(Object delegate) {
        return new ContextHolder(delegate) {
            @Override
            public boolean isDefaultMatch() {
                return true;
            }
        };
    }

    @Test
    public void theAlgorithmsAnswerDecidesAndUnknownFallsBackToTheDefault() {
        // The fake algorithm answers 0 for 'r', 1 for 'l' and 2 for any other character.
        DirectionAlgorithm algorithm = (text, offset) -> text.charAt(offset) == 'r' ? 0 : text.charAt(offset) == 'l' ? 1 : 2;
        ContextHolder holder = holder(algorithm);
        // Answer 0 matches, answer 1 does not, and the unknown answer 2 falls back to the default,
        // true.
        assertTrue(holder.matchesSequence("rl?", 0));
        assertFalse(holder.matchesSequence("rl?", 1));
        assertTrue(holder.matchesSequence("rl?", 2));
        // With no delegate, the default decides.
        assertTrue(holder((Object) null).matchesSequence("l", 0));
        // A null text, or an offset outside the one-character text, is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> holder.matchesSequence(null, 0));
        assertThrows(IllegalArgumentException.class, () -> holder.matchesSequence("r", -1));
        assertThrows(IllegalArgumentException.class, () -> holder.matchesSequence("r", 2));
    }

    @Test
    public void theQueueKeepsTwentyEntries() {
        ContextHolder holder = new ContextHolder(0) {
            @Override
            public boolean isDefaultMatch() {
                return false;
            }
        };
        for (int i = 0; i < 25; i++) {
            holder.enqueue(new PoolEntry() {});
        }
        // The queue keeps 20 of the 25 entries, so entries beyond twenty are dropped.
        assertEquals(20, ((Queue) holder.delegate).size());
    }

    @Test
    public void componentsAreHandedOutOnlyOnceCreated() {
        ServiceProvider provider = new ServiceProvider();
        ContextHolder holder = holder(provider);
        // Before the provider has a loader or a dispatcher, both getLoader and flush throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, holder::getLoader);
        assertThrows(IllegalStateException.class, holder::flush);
        provider.loader = new DataLoader() {};
        assertSame(provider.loader, holder.getLoader());
        int[] checks = {0};
        // The dispatcher counts its calls, and one flush makes exactly one call.
        provider.dispatcher = (Dispatcher) () -> checks[0]++;
        holder.flush();
        assertEquals(1, checks[0]);
        // A null ServiceProvider is rejected as soon as the holder is constructed.
        assertThrows(NullPointerException.class, () -> new ContextHolder((ServiceProvider) null) {
            @Override
            public boolean isDefaultMatch() {
                return false;
            }
        });
    }

    @Test
    public void theLoaderReadsThroughTheOpener() {
        DataOpener opener = new DataOpener() {};
        OpenerLoader loader = (OpenerLoader) holder(opener).buildLoader(null);
        // The loader built for a DataOpener holds that same opener.
        assertSame(opener, loader.opener);
    }
}
