package comm;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The collection of all displets.
 * The Collection is used to globally store information about the displets
 * activated on the page together with the SDMViewerApplet.
 */
public final class DispletList 
{
	/**
	 * Shared by every caller in the same class loader. Hashtable throws NullPointerException for a
	 * null name or object.
	 */
	private static Hashtable displets = new Hashtable();
	
	/**
	 * Adds the name of the displet, and a reference to the appropriate
	 * SDMCommunication object.
	 * @param displet_name The name of the applet. It is the same as the name
	 * given to the dispType parameter in the html code.
	 * @param displet_object The object needed for communicating with the 
	 * applet.
	 */
	public static void register(
		String displet_name,
		DispletCommunication displet_object)
	{
		// Registering a name that is already present replaces the earlier object.
		displets.put(displet_name, displet_object);
	} //end register
	
	
	/**
	 * Removes the object associated with the displet_name.
	 * @param displet_name The name of the displet to remove.
	 */
	public static void remove(String displet_name)
	{
		displets.remove(displet_name);
		System.out.println("DispletList: Removed " + displet_name);
	} //end remove
	
	
	/**
	 * Gets an DispletCommunication object for use in communicating with
	 * the applet that called its register method with the given name.
	 */
	public static DispletCommunication getDisplet(String displet_name)
	{
		// Returns null for a name that was never registered or has been removed.
		return ((DispletCommunication)displets.get(displet_name));
	} //end getDisplet
	
	
	/**
	 * Debugging method--prints all the names of keys to displets that have
	 * called the register method.
	 */
	public static void printDisplets()
	{
		System.out.println("Registered displets:");
		// Hashtable enumeration order is unspecified, so the listing order can vary between calls.
		Enumeration keys = displets.keys();
		String name;
		DispletCommunication di;
		while (keys.hasMoreElements())
		{
			name = (String)keys.nextElement();
			di = (DispletCommunication)displets.get(name);
			System.out.println("\tdisplet name = " + name + ", value = " + di);
		}//end while
	} //end printDisplets
}
