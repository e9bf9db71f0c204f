/*
 * Builds object pools that create instances on demand when empty and flag pooled objects as
 * released or in use. synchronizedPool wraps a fixed-capacity, thread-safe Pools.SynchronizedPool
 * in a FactoryPool with a do-nothing resetter. acquire takes a pooled instance or makes one
 * through the Factory, and release resets an instance and hands it back. Poolable instances must
 * return a StateVerifier.DefaultVerifier, because both methods cast to that class.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(int maxPoolSize, Factory<T> factory) {
        // The double cast lets one shared no-op resetter serve any T; it is unchecked, and reset
        // never reads its argument.
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    /**
     * The state this copy flags: Glide keeps its own StateVerifier's flag private to its package.
     */
    public abstract static class StateVerifier {
        public static final class DefaultVerifier extends StateVerifier {
            public volatile boolean released;
        }
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Factory<T> {
        T create();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Pools.Pool<T> pool;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // Flag the instance as being back in the pool.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultVerifier) ((Poolable) instance).getStateVerifier()).released = true;
            }
            resetter.reset(instance);
            // The backing pool returns false when it is already full, and the instance is then
            // dropped after being flagged and reset.
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // When the pool is empty, the factory supplies a fresh instance, which is logged
                // only when verbose logging is enabled for the FactoryPools tag.
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultVerifier) ((Poolable) result).getStateVerifier()).released = false;
            }
            return result;
        }
    }
}
