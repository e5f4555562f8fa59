package app.pool.factory;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.List;

public final class FactoryPools {
	public static final e_2<Object> a = new e_2<Object>() {
		@Override
		public void a(Object object) {
			// Do nothing.
		}
	};

	public interface b_2<T> {
		T a();
	}

	public interface d_2 {
		b.c.a.u.k.d_2 d();
	}

	public interface e_2<T> {
		void a(T object);
	}

	/**
	 * Returns a pool of lists that holds up to 20 entries.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Pools.Pool<List<T>> a() {
		return a(new Pools.SynchronizedPool(20), new b.c.a.u.k.b_2(), new b.c.a.u.k.c_2());
	}

	/**
	 * Returns a pool of the given size whose objects are created by the given factory and are
	 * not reset on release.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends d_2> Pools.Pool<T> a(int size, b_2<T> factory) {
		return a(new Pools.SynchronizedPool(size), factory, (e_2) a);
	}

	public static <T> Pools.Pool<T> a(Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
		return new c_2<T>(pool, factory, resetter);
	}

	public static final class c_2<T> implements Pools.Pool<T> {
		public final b_2<T> a;
		public final Pools.Pool<T> c;
		public final e_2<T> b_4;

		public c_2(Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
			this.c = pool;
			this.a = factory;
			this.b_4 = resetter;
		}

		@Override
		public T acquire() {
			T result = c.acquire();
			// An empty pool falls back to the factory
			if (result == null) {
				result = a.a();
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			if (result instanceof d_2) {
				((b.c.a.u.k.d_2.b_2) ((d_2) result).d()).a = false;
			}
			return result;
		}

		@Override
		public boolean release(T instance) {
			if (instance instanceof d_2) {
				((b.c.a.u.k.d_2.b_2) ((d_2) instance).d()).a = true;
			}
			b_4.a(instance);
			return c.release(instance);
		}
	}
}
