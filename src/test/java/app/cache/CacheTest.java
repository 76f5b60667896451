/*
 * Unit tests for the cache helpers. They check that ObjectKey equality, hash code and digest
 * follow the wrapped object's content. They check that a FactoryPools pool creates, clears,
 * recycles and refuses items by capacity. They check that ExpectedLengthInputStream throws on
 * short data and reports the right available count.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import app.cache.key.ObjectKey;
import app.cache.pool.FactoryPools;
import app.cache.pool.StateHolder;
import app.cache.stream.ExpectedLengthInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

  /**
   * A minimal Poolable whose own DefaultStateHolder lets the test read the isReleased flag the
   * pool sets.
   */
  static class Item implements FactoryPools.Poolable {
    final StateHolder.DefaultStateHolder state = new StateHolder.DefaultStateHolder();

    @Override
    public StateHolder getStateHolder() {
      return state;
    }
  }

  @Test
  public void objectKeysFollowTheirObjects() throws Exception {
    // new String gives a different instance with equal text, so this asserts that equality goes by
    // equals, not identity.
    assertEquals(new ObjectKey(new String("ü")), new ObjectKey("ü"));
    assertEquals(new ObjectKey(new String("ü")).hashCode(), new ObjectKey("ü").hashCode());
    assertNotEquals(new ObjectKey("ü"), new ObjectKey("u"));

    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    // A StringBuilder holding "ü" must digest exactly like the UTF-8 bytes of "ü", which ties the
    // digest to the object's text.
    new ObjectKey(new StringBuilder("ü")).updateDigest(digest);
    assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("ü".getBytes(StandardCharsets.UTF_8)), digest.digest());
  }

  @Test
  public void aPoolBuildsReusesAndRefusesItems() {
    Pools.Pool<Item> pool = FactoryPools.create(1, () -> {
      Item item = new Item();
      // The factory returns items already marked released, so the false check after acquire proves
      // the pool clears the flag.
      item.state.isReleased = true;
      return item;
    });
    Item item = pool.acquire();
    assertFalse(item.state.isReleased);

    assertTrue(pool.release(item));
    assertTrue(item.state.isReleased);
    // The pool holds one item and already has one, so a second release is refused.
    assertFalse(pool.release(new Item()));
    assertSame(item, pool.acquire());
    assertFalse(item.state.isReleased);
  }

  @Test
  public void aStreamMustDeliverItsExpectedLength() throws IOException {
    ExpectedLengthInputStream whole = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[3]), 3);
    // The source runs out after exactly 3 of the 3 expected bytes, so no error is raised and the
    // next read gives -1.
    assertEquals(3, whole.read(new byte[8]));
    assertEquals(-1, whole.read());

    ExpectedLengthInputStream cut = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[3]), 5);
    cut.read();
    assertEquals(2, cut.read(new byte[8]));
    // 1 + 2 = 3 bytes came before the source ended, short of the 5 expected, so this read must
    // throw.
    IOException e = assertThrows(IOException.class, () -> cut.read(new byte[8]));
    assertTrue(e.getMessage().endsWith("expected: 5, but read: 3"));
  }

  @Test
  public void availableIsTheLargerOfExpectedAndBuffered() throws IOException {
    ExpectedLengthInputStream stream = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[50]), 100);
    stream.read(new byte[40]);
    // After 40 of 100 expected bytes, 60 are still expected while only 10 are buffered, so 60 is
    // reported.
    assertEquals(60, stream.available());
    // Only 10 bytes are expected but 50 are buffered, so the larger value, 50, wins.
    assertEquals(50, new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[50]), 10).available());
  }
}
