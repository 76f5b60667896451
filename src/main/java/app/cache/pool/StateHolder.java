/*
 * isReleased is volatile, so a value written on one thread is seen on any other.
 */
package app.cache.pool;

/**
 * What a {@link FactoryPools.Poolable} hands out; FactoryPools sets and clears isReleased.
 */
public abstract class StateHolder {

  public static final class DefaultStateHolder extends StateHolder {
    public volatile boolean isReleased;
  }
}
