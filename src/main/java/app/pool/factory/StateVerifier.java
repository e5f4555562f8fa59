/*
 * Gives pooled objects a volatile isReleased flag that other threads see.
 */
package app.pool.factory;

public abstract class StateVerifier {

	public static final class DefaultStateVerifier extends StateVerifier {
		public volatile boolean isReleased;
	}
}
