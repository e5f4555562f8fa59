/*
 * Empties a list so a pool can hand it out again.
 */
package app.pool.factory;

import java.util.List;

public final class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
	@Override
	public void reset(List<T> object) {
		object.clear();
	}
}
