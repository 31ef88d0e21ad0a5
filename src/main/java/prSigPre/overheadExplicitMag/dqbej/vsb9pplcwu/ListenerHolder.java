/*
 * A static slot for one listener of any type; each set replaces the last, and null empties it.
 */
package prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu;

/**
 * Holds the one listener.
 */
public class ListenerHolder {

	private static Object listener;

	public static void setListener(Object listener) {
		ListenerHolder.listener = listener;
	}

	public static Object getListener() {
		return listener;
	}
}
