package it.zenvetec.cs.xmlc.container;

/**
 * <strong>AvlElement</strong> is for use in an {@link Avl}.
 *
 */

public interface AvlElement {

	/**
	 * Get element key.
	 * @return Element key.
	 */
	public String getElementKey();


	/**
	 * Get element value.
	 * @return Element value.
	 */
	public Object getElementValue();


	/**
	 * Get left child.
	 * @return Left child.
	 */
	public AvlElement getLeftChild();

	/**
	 * Set left child.
	 * @param c Left child.
 	 */
	public void setLeftChild(AvlElement c); 

	/**
	 * Get right child.
	 * @return Right Child.
	 */
	public AvlElement getRightChild(); 

	/**
	 * Set right child.
	 * @param c Right child.
 	 */
	public void setRightChild(AvlElement c); 

	/**
	 * Get parent.
	 * @return Parent node.
 	 */
	public AvlElement getParent(); 

	/**
	 * Set parent.
	 * @param p Parent node.
 	 */
	public void setParent(AvlElement p); 


	/**
	 * Get balance of tree at current node.
	 * @return Tree balance.
	 */
	public int getBalance(); 

	/**
	 * Set balance of tree at current node.
	 * @param balance Tree balance.
 	 */
	public void setBalance(int balance); 

	/**
	 * Get size of left sub tree.
	 * @return Number of nodes in left subtree.
 	 */
	public int getLeftCount(); 

	/**
	 * Set size of left sub tree.
	 * @param count Size of left subtree.
 	 */
	public void setLeftCount(int count);

	/**
	 * Get size of right sub tree.
	 * @return Number of nodes in right subtree.
 	 */
	public int getRightCount();

	/**
	 * Set size of right sub tree.
	 * @param count Size of right subtree.
 	 */
	public void setRightCount(int count);

}
