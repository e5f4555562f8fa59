/*
 * Checks FactoryPools under Robolectric. The thread-safe list pool clears each list on release and
 * keeps at most twenty. A factory pool makes objects only when it is empty, and it sets and clears
 * each object's released flag.
 */
package app.pool.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    public static class Pooled implements FactoryPools.Poolable {
        public final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return state;
        }
    }

    @Test
    public void listPoolHoldsTwentyListsClearedOnRelease() {
        Pools.Pool<List<String>> pool = FactoryPools.threadSafeList();
        List<String> list = pool.acquire();
        list.add("row");
        assertTrue(pool.release(list));
        // The released list comes back as the same instance but empty, so release cleared it.
        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());

        List<List<String>> lists = new ArrayList<>();
        // The pool is empty here, so all 21 lists are newly made.
        for (int i = 0; i < 21; i++) {
            lists.add(pool.acquire());
        }
        for (int i = 0; i < 20; i++) {
            assertTrue(pool.release(lists.get(i)));
        }
        // Twenty releases fill the pool, so the extra one is refused with false.
        assertFalse(pool.release(lists.get(20)));
    }

    @Test
    public void factoryPoolCreatesWhenEmptyAndMarksReleased() {
        List<Pooled> made = new ArrayList<>();
        // Capacity 1; the factory records each object it makes so that creations can be counted.
        Pools.Pool<Pooled> pool = FactoryPools.threadSafe(1, () -> {
            made.add(new Pooled());
            return made.get(made.size() - 1);
        });
        Pooled first = pool.acquire();
        assertEquals(1, made.size());
        assertFalse(first.state.isReleased);

        assertTrue(pool.release(first));
        assertTrue(first.state.isReleased);
        // Acquire reuses the released object and clears its flag; one creation in total proves
        // that no new object was made.
        assertSame(first, pool.acquire());
        assertFalse(first.state.isReleased);
        assertEquals(1, made.size());
    }
}
