package app.common.util.pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

/** Provides factory methods for creating commonly used {@link Pools.Pool} implementations. */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";
    /**
     * Capacity used by createListPool; pools made with createPool take their size from the caller.
     */
    private static final int DEFAULT_POOL_SIZE = 20;

    /**
     * Creates a {@link Pools.Pool} that will create new instances using the given {@link Factory}
     * and hold up to a maximum of maxSize instances at any one time using an underlying {@link
     * Pools.SynchronizedPool}. Released instances are not reset.
     *
     * <p> To add state verification to an existing {@link Pools.Pool} use {@link
     * #wrap(Pools.Pool, Factory, Resetter)}.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(
            int maxSize, @NonNull final Factory<T> factory) {
        // The no-op resetter means released instances keep their contents, and only the released
        // flag changes.
        return wrap(new Pools.SynchronizedPool<T>(maxSize), factory, (Resetter<T>) (Resetter) EMPTY_RESETTER);
    }

    /** Creates a {@link Pools.Pool} that will create new {@link List}s that are cleared in reset. */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() {
        // Lists are cleared as they go back into the pool, so an acquired list never holds
        // elements from an earlier user.
        return wrap(new Pools.SynchronizedPool<List<T>>(DEFAULT_POOL_SIZE), new ListFactory<T>(),
                new ListResetter<T>());
    }

    /**
     * Wraps the given {@link Pools.Pool} in a pool that creates new instances with the given
     * {@link Factory}, resets released instances with the given {@link Resetter} and marks
     * {@link Poolable} instances as released or acquired.
     *
     * @param <T> The type of object the factory will create instances of and the pool will hold.
     */
    @NonNull
    public static <T> Pools.Pool<T> wrap(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Used to reset pooled objects when they are released.
     *
     * @param <T> The type of the pooled object being reset.
     */
    public interface Resetter<T> {
        public void reset(@NonNull T object);

    }

    /** Used to allocate new instances of pooled objects. */
    public interface Factory<T> {
        public T create();

    }

    /** An interface for objects that expose their state verifier. */
    public interface Poolable {
        @NonNull
        StateVerifier getVerifier();

    }

    /**
     * Shared resetter for pools whose objects need no clearing between uses.
     */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Pool decorator that falls back to the factory when the inner pool is empty. It also keeps a
     * Poolable's verifier in step with whether a caller holds the object.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty inner pool returns null. The factory fills the gap, so acquire returns null
            // only if the factory does.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // The flag is cleared for both reused and newly created objects, so throwIfReleased
            // passes while the caller holds the object.
            if (result instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) result).getVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The object is marked released before it is reset and returned. Any later use by the
            // old holder then fails verification. If the inner pool is full, the object is dropped
            // but is still marked and reset.
            if (instance instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) instance).getVerifier().setReleased(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
