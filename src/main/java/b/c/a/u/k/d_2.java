package b.c.a.u.k;

public abstract class d_2 {

	public static final class b_2 extends d_2 {
		public volatile boolean a;
	}
}
