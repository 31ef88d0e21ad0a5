package prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu;

/**
 * Holds the one listener.
 */
public class nb9hhwk {

	private static Object listener;

	public static void setListener(Object listener) {
		nb9hhwk.listener = listener;
	}

	public static Object getListener() {
		return listener;
	}
}
