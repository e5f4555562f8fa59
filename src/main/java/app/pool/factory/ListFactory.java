/*
 * Makes a new empty ArrayList whenever a pool needs one.
 */
package app.pool.factory;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory<T> implements FactoryPools.Factory<List<T>> {
	@Override
	public List<T> create() {
		return new ArrayList<>();
	}
}
