package comm;

/**
 * The interface to specify ways in which IImageApplets and SDMViewerApplets
 * can communicate with one another.
 */
public interface DispletCommunication
{
	/**
	 * Prints a line to the textarea.
	 * @param string The string to print.
	 */
	public void printString(String string);

	/**
	 * Responds to the clicking of a node on the SDMTree.
	 * @param nodeName The name of the clicked node.
	 */
	public void nodeClicked(String nodeName);
}
