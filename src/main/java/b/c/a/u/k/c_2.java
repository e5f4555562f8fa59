package b.c.a.u.k;

import app.pool.factory.FactoryPools;

import java.util.List;

public final class c_2<T> implements FactoryPools.e_2<List<T>> {
	@Override
	public void a(List<T> object) {
		object.clear();
	}
}
