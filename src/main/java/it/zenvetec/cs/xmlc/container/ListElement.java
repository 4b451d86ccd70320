package it.zenvetec.cs.xmlc.container;

/**
 * <strong>ListElement</strong> is for use in an {@link XMLCList}.
 *
 */
public interface ListElement {

	/**
	 * Get next element.
	 * @return Next element.
 	 */
	public ListElement getNext(); 

	/**
	 * Set next element.
	 * @param n Next element.
 	 */
	public void setNext(ListElement n);

	/**
	 * Get previous element.
	 * @return Previous element.
 	 */
	public ListElement getPrev();

	/**
	 * Set previous element.
	 * @param p Previous element.
 	 */
	public void setPrev(ListElement p); 

}
