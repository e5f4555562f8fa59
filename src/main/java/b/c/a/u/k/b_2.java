package b.c.a.u.k;

import app.pool.factory.FactoryPools;

import java.util.ArrayList;
import java.util.List;

public final class b_2<T> implements FactoryPools.b_2<List<T>> {
	@Override
	public List<T> a() {
		return new ArrayList<>();
	}
}
