/*
 * Builds object pools that call a factory when the pool is empty and track whether pooled objects
 * are in use. create wraps a fixed-capacity SimplePool in a FactoryPool with the shared no-op
 * resetter. acquire takes a pooled instance or makes a new one, and release runs the resetter and
 * then hands the instance back to the pool. For Poolable objects, the state holder's isReleased
 * flag is cleared on acquire and set on release.
 */
package app.cache.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Returns a {@link FactoryPool} using the given factory to create new objects.
     *
     * @param factory to create objects lazily
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(int size,
                                                            Factory<T> factory) {
        // The double cast lets one shared NOOP_RESETTER serve every element type; this holds
        // because reset never touches its argument.
        return new FactoryPool<>(new Pools.SimplePool<T>(size), factory,
                (Resetter<T>) (Resetter<?>) NOOP_RESETTER);
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        StateHolder getStateHolder();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool,
                           Factory<T> factory,
                           Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Poolable objects must return a StateHolder.DefaultStateHolder, because both this
            // cast and the one in release assume that type.
            if (result instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) result).getStateHolder()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) instance).getStateHolder())
                        .isReleased = true;
            }
            // The reset runs before the instance goes back into the pool, so a later acquire gets
            // an instance that has already been reset. The result is the pool's own, which is
            // false when the pool has no room left.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
