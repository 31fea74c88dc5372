/*
 * Pins down StringManager.getFirstMap: it turns a JSON object, or the first object of a JSON
 * array, into a string-to-string map. For unparsable text, an empty array or null it gives an
 * empty map rather than null.
 */
package acore.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringManagerTest {

    @Test
    public void getFirstMapReadsAnObjectOrTheFirstOfAnArrayAndIsEmptyOnBadInput() {
        Map<String, String> map = StringManager.getFirstMap("{\"title\":\"菜谱\",\"count\":3,\"tip\":{\"a\":1}}");
        assertEquals("菜谱", map.get("title"));
        // Non-string values are kept as their JSON text, so the number 3 becomes "3" and the
        // nested object its serialized form.
        assertEquals("3", map.get("count"));
        assertEquals("{\"a\":1}", map.get("tip"));

        assertEquals("first", StringManager.getFirstMap("[{\"name\":\"first\"},{\"name\":\"second\"}]").get("name"));

        assertTrue(StringManager.getFirstMap("not json").isEmpty());
        assertTrue(StringManager.getFirstMap("[]").isEmpty());
        assertTrue(StringManager.getFirstMap(null).isEmpty());
    }
}
