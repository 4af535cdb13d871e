/*
 * Exercises the brownie collection helpers through their public behaviour: a map tree addressed by
 * paths and its round trip through Properties, a bounded queue list, a map that holds values by
 * weak reference, integer-keyed and string-keyed views over a plain map, a predicate-driven
 * copier, and pass-through set and list-iterator wrappers. Each test builds its own objects, so no
 * state passes between tests.
 */
package org.selralio.brownie.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.collections.Predicate;
import org.junit.Test;
import org.selralio.brownie.core.collection.CollectionSqueezer;
import org.selralio.brownie.core.collection.IntegerKeyMap;
import org.selralio.brownie.core.collection.MapTree;
import org.selralio.brownie.core.collection.MapUtils;
import org.selralio.brownie.core.collection.QueueList;
import org.selralio.brownie.core.collection.StringKeyMap;
import org.selralio.brownie.core.collection.WeakReferencedValueMap;
import org.selralio.brownie.core.collection.wrapper.ListIteratorWrapper;
import org.selralio.brownie.core.collection.wrapper.SetWrapper;

public class CollectionTest {

    @Test
    public void mapTreeByPathAndProperties() {
        MapTree tree = new MapTree();
        // put takes either a dotted string or an Object array of segments, and the gets below
        // expect both forms to reach the same nodes.
        tree.put("a.b.c", "v1");
        tree.put(new Object[] {"a", "x"}, "v2");
        tree.put("k", "v3");
        assertEquals("v1", tree.get(new Object[] {"a", "b", "c"}));
        assertEquals("v2", tree.get("a.x"));
        // A path whose last segment is absent yields null rather than an exception.
        assertNull(tree.get("a.b.z"));
        // getMap of an inner path returns its child map, and only c lies under a.b.
        assertEquals(1, tree.getMap("a.b").size());

        Properties props = new Properties();
        // saveTo flattens each leaf into one dotted key, so three leaves give three properties;
        // loadFrom must rebuild an equal root map from them.
        tree.saveTo(props);
        assertEquals(3, props.size());
        assertEquals("v1", props.get("a.b.c"));
        assertEquals("v2", props.get("a.x"));

        MapTree loaded = new MapTree();
        loaded.loadFrom(props);
        assertEquals(tree.getRoot(), loaded.getRoot());
    }

    @Test
    public void queueListDropsOldest() {
        // With capacity 3, adding a fourth element drops the head, so a, b, c plus d leaves b, c,
        // d.
        QueueList queue = new QueueList(3);
        queue.addAll(Arrays.asList(new Object[] {"a", "b", "c"}));
        queue.add("d");
        assertEquals(Arrays.asList(new Object[] {"b", "c", "d"}), queue);

        List source = new ArrayList();
        for (int i = 0; i < 105; i++)
            source.add(new Integer(i));
        // The copy constructor keeps only the newest 100 of the 105 items, so index 0 holds 5 (105
        // - 100), and the source list keeps all 105.
        QueueList copy = new QueueList(source);
        assertEquals(100, copy.size());
        assertEquals(new Integer(5), copy.get(0));
        assertEquals(105, source.size());
    }

    @Test
    public void weakReferencedValueMap() {
        WeakReferencedValueMap map = new WeakReferencedValueMap();
        // new String makes a distinct instance, so assertSame checks that the stored value itself
        // is returned; the local variable keeps it strongly reachable while the test runs.
        String value = new String("value");
        assertNull(map.put("k", value));
        assertSame(value, map.get("k"));
        // put returns the value it replaced, as Map.put does.
        assertSame(value, map.put("k", "other"));
        assertNull(map.get("none"));
    }

    @Test
    public void typedKeyMapsAreLiveViews() {
        Map map = new HashMap();
        // The typed views write through both ways: int keys are boxed to Integer in the backing
        // map, and remove returns the removed value.
        IntegerKeyMap ints = MapUtils.toIntegerKeyMap(map);
        ints.put(1, "one");
        assertEquals("one", map.get(new Integer(1)));
        map.put(new Integer(2), "two");
        assertEquals("two", ints.get(2));
        assertEquals("one", ints.remove(1));
        assertFalse(map.containsKey(new Integer(1)));

        StringKeyMap strings = MapUtils.toStringKeyMap(map);
        strings.put("s", "x");
        assertEquals("x", map.get("s"));
        assertEquals("x", strings.remove("s"));
        // After 1 and s are removed, only the Integer 2 entry remains.
        assertEquals(1, map.size());
    }

    @Test
    public void squeezerAndDecorators() {
        List dest = new ArrayList();
        // Only elements the predicate accepts are copied into dest, in iteration order; of 1, 2
        // and 4 the odd 1 is skipped.
        new CollectionSqueezer(new Predicate() {
            public boolean evaluate(Object o) {
                return ((Integer) o).intValue() % 2 == 0;
            }
        }).execute(Arrays.asList(new Integer[] {new Integer(1), new Integer(2), new Integer(4)}).iterator(), dest);
        assertEquals(Arrays.asList(new Integer[] {new Integer(2), new Integer(4)}), dest);

        HashSet set = new HashSet(Arrays.asList(new String[] {"a", "b"}));
        SetWrapper wrapper = new SetWrapper(set);
        // Equality and hashCode must agree with the wrapped set in both directions, and add must
        // reach the wrapped set.
        assertEquals(set, wrapper);
        assertEquals(wrapper, set);
        assertEquals(set.hashCode(), wrapper.hashCode());
        wrapper.add("c");
        assertTrue(set.contains("c"));

        List list = new ArrayList(Arrays.asList(new String[] {"a", "b"}));
        // Trace: next gives a, set turns it into A, add inserts x before b, next gives b, remove
        // deletes b, and previous steps back to x, leaving A, x.
        ListIterator it = new ListIteratorWrapper(list.listIterator());
        assertEquals("a", it.next());
        it.set("A");
        it.add("x");
        assertEquals("b", it.next());
        it.remove();
        assertEquals("x", it.previous());
        assertEquals(Arrays.asList(new String[] {"A", "x"}), list);
    }
}
