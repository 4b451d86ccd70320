package UML.Semantic;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The registry of the model elements, shared by every displet. Elements are
 * stored under their keys (id, uuid or a generated key); one element may
 * stand under several keys.
 */
public class Dictionary {

	/** The elements by key. */
	private static Hashtable table = new Hashtable();

	/** Each registered element once, in the order first put. */
	private static Vector elements = new Vector();

	/** The counter behind the generated keys. */
	private static int nextKey;

	/**
	 * Stores the element under the key. A null key is skipped.
	 */
	public static void put(String key, Object element) {
		if (key == null) return;
		table.put(key, element);
		if (!elements.contains(element))
			elements.addElement(element);
	}

	/**
	 * Gets the element stored under the key; null for a null or unknown key.
	 */
	public static Object get(Object key) {
		if (key == null) return null;
		return table.get(key);
	}

	/**
	 * Enumerates each registered element once, in the order first put.
	 */
	public static Enumeration elements() {
		return elements.elements();
	}

	/**
	 * Gets a key that no element uses yet.
	 */
	public static String nextKey() {
		String key;
		do {
			key = "key" + (nextKey++);
		} while (table.containsKey(key));
		return key;
	}
}
