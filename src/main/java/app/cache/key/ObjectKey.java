/*
 * Wraps any non-null object as a cache key: equality and hash code come from the wrapped object,
 * and the digest is fed the bytes of its toString encoded with the CHARSET constant.
 */
package app.cache.key;

import app.cache.load.CacheKey;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {

  public final Object object;

  public ObjectKey(Object object) {
    Objects.requireNonNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The digest depends only on toString, so two objects that print the same give the same digest
    // even when equals says they differ.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object=" + object
        + '}';
  }
}
