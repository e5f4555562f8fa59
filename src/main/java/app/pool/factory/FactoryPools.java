/*
 * Wraps androidx Pools so that an empty pool creates fresh objects through a Factory, and released
 * objects pass through a Resetter before being stored. For Poolable objects, it also sets the
 * isReleased flag on their state verifier: false on acquire and true on release. threadSafe builds
 * a synchronized pool whose resetter does nothing.
 */
package app.pool.factory;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.List;

public final class FactoryPools {
	public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
		@Override
		public void reset(Object object) {
			// Do nothing.
		}
	};

	public interface Factory<T> {
		T create();
	}

	public interface Poolable {
		StateVerifier getVerifier();
	}

	public interface Resetter<T> {
		void reset(T object);
	}

	/**
	 * Returns a pool of lists that holds up to 20 entries.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Pools.Pool<List<T>> threadSafeList() {
		return build(new Pools.SynchronizedPool(20), new ListFactory(), new ListResetter());
	}

	/**
	 * Returns a pool of the given size whose objects are created by the given factory and are
	 * not reset on release.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
		return build(new Pools.SynchronizedPool(size), factory, (Resetter) EMPTY_RESETTER);
	}

	public static <T> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
		return new FactoryPool<T>(pool, factory, resetter);
	}

	public static final class FactoryPool<T> implements Pools.Pool<T> {
		public final Factory<T> factory;
		public final Pools.Pool<T> pool;
		public final Resetter<T> resetter;

		public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		@Override
		public T acquire() {
			// The factory is called only when the wrapped pool has no stored instance left and
			// returns null.
			T result = pool.acquire();
			// An empty pool falls back to the factory
			if (result == null) {
				result = factory.create();
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			// A Poolable must return a StateVerifier.DefaultStateVerifier from getVerifier, or
			// this cast throws ClassCastException; release has the same rule.
			if (result instanceof Poolable) {
				((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
			}
			return result;
		}

		@Override
		public boolean release(T instance) {
			if (instance instanceof Poolable) {
				((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
			}
			// Reset runs before the object is handed back, so the next acquirer gets it in reset
			// state. It runs even when the pool is full and release returns false.
			resetter.reset(instance);
			return pool.release(instance);
		}
	}
}
