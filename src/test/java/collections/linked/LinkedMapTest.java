/*
 * Pins down LinkedCache through what it does: iteration order, an iterator that tolerates
 * removals, a put that keeps an existing value, and equality that depends on order while the hash
 * code does not.
 */
package collections.linked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class LinkedMapTest {

    /**
     * Each key maps to its upper-cased form, so "a" holds "A", which the toString and remove
     * checks rely on.
     */
    private static LinkedCache cache(String... keys) {
        LinkedCache cache = new LinkedCache();
        for (String key : keys) cache.put(key, key.toUpperCase());
        return cache;
    }

    /**
     * Drains the raw iterator from wherever it stands, so a partly used iterator yields only the
     * keys still ahead of it.
     */
    private static List<Object> keys(Iterator it) {
        List<Object> keys = new ArrayList<>();
        while (it.hasNext()) keys.add(((Node) it.next()).key);
        return keys;
    }

    @Test
    public void iterationSkipsEntriesRemovedMeanwhile() {
        LinkedCache cache = cache("a", "b", "c", "d");
        Iterator it = cache.iterator();
        assertEquals("a", ((Node) it.next()).key);
        assertEquals("B", cache.remove("b"));
        cache.remove("d");
        // With "a" already returned and "b" and "d" removed while the iterator was live, only "c"
        // may remain.
        assertEquals(List.of("c"), keys(it));
        assertEquals("[a=A, c=C]", cache.toString());
        assertEquals(2, cache.size);
    }

    @Test
    public void removingTheLastEntriesEndsTheIteration() {
        LinkedCache cache = cache("a", "b");
        Iterator it = cache.iterator();
        it.next();
        cache.remove("b");
        // Removing the only entry after the cursor must end the iteration at once.
        assertFalse(it.hasNext());
        cache.remove("a");
        assertNull(cache.head);
        assertNull(cache.tail);
        assertEquals("[]", cache.toString());
    }

    @Test
    public void putKeepsTheFirstValueAndRemoveOfAnAbsentKeyIsNull() {
        LinkedCache cache = cache("a");
        assertEquals("A", cache.put("a", "other"));
        assertEquals("A", cache.find("a").value);
        assertNull(cache.remove("zz"));
        assertEquals(1, cache.size);
    }

    @Test
    public void equalMapsHoldTheSameEntriesInTheSameOrder() {
        assertEquals(cache("a", "b"), cache("a", "b"));
        // The hash code ignores order but equals does not, so reversed insertion gives equal
        // hashes yet unequal maps.
        assertEquals(cache("a", "b").hashCode(), cache("b", "a").hashCode());
        assertNotEquals(cache("a", "b"), cache("b", "a"));
        assertNotEquals(cache("a", "b"), cache("a"));
    }
}
