/*
 * Checks that TypeToken equality depends only on the type it holds, whether that type is captured
 * by an anonymous subclass or passed in directly. Also checks that a token without a usable type
 * argument is refused.
 */
package typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.internal.$Gson$Types;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void tokensOfTheSameTypeAreEqual() {
        TypeToken<List<String>> captured = new TypeToken<List<String>>() {};
        TypeToken<?> built = new TypeToken<>($Gson$Types.newParameterizedTypeWithOwner(null, List.class, String.class));
        assertEquals(captured, built);
        assertEquals(captured.hashCode(), built.hashCode());
        assertEquals(List.class, captured.rawType);
        assertEquals("java.util.List<java.lang.String>", captured.toString());
        assertNotEquals(captured, new TypeToken<List<Integer>>() {});
        assertNotEquals(captured, new TypeToken<Map<String, String>>() {});
    }

    private static class Indirect extends TypeToken<String> {}

    @Test
    public void tokensWithoutATypeArgumentAreRefused() {
        assertThrows(IllegalStateException.class, () -> new TypeToken() {});
        // This anonymous class's direct superclass is Indirect, not TypeToken, and it is refused
        // even though Indirect itself names String.
        assertThrows(IllegalStateException.class, () -> new Indirect() {});
        assertThrows(NullPointerException.class, () -> new TypeToken<>(null));
    }
}
