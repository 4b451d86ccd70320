package it.zenvetec.cs.xmlc.container;

/**
 * The <strong>Avl</strong> is a data structure that offers efficient access to data loaded in.
 */

public class Avl {

	/**
	 * Nodes are ordered by key for addNamed and getNamed, and by position for add, insertBefore,
	 * insertAfter and item. The positional methods give nodes a null key, so key lookups or check
	 * on such a tree throw NullPointerException. Each node's balance is its left height minus its
	 * right height, kept within -1..1. leftCount and rightCount are subtree sizes, so a leaf has
	 * both at 0.
	 */
	private AvlElement root;
	
	/**
	 * Indexes the height slot of the check work array; CHECK_COUNT indexes the size slot.
	 */
	private final int CHECK_HEIGHT = 0;

	/**
	 * A node in the binary tree maintained.
	 */
	private class Node implements AvlElement {

		/**
		 * Key of the node.
		 */
		private String key;

		/**
		 * Data object contained by the node.
		 */
		private Object value;

		/**
		 * Balance of tree at the node.
		 */
		private int balance;
		
		/**
		 * Number of left elements.
		 */
		private int leftCount;

		/**
		 * Number of right elements.
		 */
		private int rightCount;

		/**
		 * The left sub-tree.
		 */
		private AvlElement left;

		/**
		 * The right sub-tree.
		 */
		private AvlElement right;

		/**
		 * The parent node.
		 */
		private AvlElement parent;

		/**
		 * Node.
		 * @param key The node key.
		 * @param value The node value.
		 */
		public Node(String key, Object value)
		{
			this.key = key; this.value = value;
		}

		/**
		 * Get the extended key of the element.
		 * @return The key
		 */
		public String getElementKey() { return key; }

		/**
		 * Get the value of the element.
		 * @return The value
		 */
		public Object getElementValue() { return value; }

		/**
		 * Get left child.
		 * @return Left child.
		 */
		public AvlElement getLeftChild() {return left;}

		/**
		 * Set left child.
		 * @param c Left child.
		 */
		public void setLeftChild(AvlElement c) {left = c;}

		/**
		 * Get right child.
		 * @return Right Child.
		 */
		public AvlElement getRightChild() {return right;}

		/**
		 * Set right child.
		 * @param c Right child.
		 */
		public void setRightChild(AvlElement c) {right = c;}

		/**
		 * Get parent.
		 * @return Parent node.
		 */
		public AvlElement getParent() {return parent;}

		/**
		 * Set parent.
		 * @param p Parent node.
		 */
		public void setParent(AvlElement p){parent = p;}

		/**
		 * Get balance of tree at current node.
		 * @return Tree balance.
		 */
		public int getBalance() {return balance;}

		/**
		 * Set balance of tree at current node.
		 * @param balance Tree balance.
		 */
		public void setBalance(int balance) {this.balance = balance;}

		/**
		 * Get size of left sub tree.
		 * @return Number of nodes in left subtree.
		 */
		public int getLeftCount() {return leftCount;}

		/**
		 * Set size of left sub tree.
		 * @param count Size of left subtree.
		 */
		public void setLeftCount(int count) {leftCount = count;}

		/**
		 * Get size of right sub tree.
		 * @return Number of nodes in right subtree.
		 */
		public int getRightCount() {return rightCount;}

		/**
		 * Set size of right sub tree.
		 * @param count Size of right subtree.
		 */
		public void setRightCount(int count) {rightCount = count;}

	}

	/**
	 * Test to see if the AVL tree is empty.
	 * @return true if the tree is empty.
 	 */
	public boolean isEmpty() { if ( root != null) return false; return true; }

	/**
	 * Get number of nodes in the tree.
	 * @return Number of nodes.
 	 */
	public int size() { if (root == null) return 0; return root.getLeftCount() + 1 + root.getRightCount(); }

	/**
	 * Clear the tree.
 	 */
	public void clear() {root = null;}

	/**
	 * Insert a node before a sub-tree.
	 * @param o The object to put in the new node.
	 * @param element Reference element
	 * @return Inserted element.
 	 */
	public AvlElement insertBefore(Object o, AvlElement element) {return insertBefore(new Node(null, o), element); }

	/**
	 * Insert a node before a sub-tree.
	 * @param node The node to insert.
	 * @param element Reference element.
	 * @return Inserted element.
 	 */
	public AvlElement insertBefore(AvlElement node, AvlElement element)
	{
		// The node goes left of element, or, when element has a left subtree, right of the last
		// node in it, which is the one just before element.
		if (element.getLeftChild() == null) addLeftNode(node, element);
		else {
			AvlElement d;
			for (d = element.getLeftChild(); d.getRightChild() != null; d = d.getRightChild());
			addRightNode(node, d);
		}

		return node;
	}

	/**
	 * Insert a node after a sub-tree.
	 * @param o The object to put in the new node.
	 * @param element Reference element.
	 * @return Inserted element.
 	 */
	public AvlElement insertAfter(Object o, AvlElement element) {return insertAfter(new Node(null, o), element); }

	/**
	 * Insert a node after a sub-tree.
	 * @param node The node to insert.
	 * @param element Reference element.
	 * @return Inserted element.
 	 */
	public AvlElement insertAfter(AvlElement node, AvlElement element)
	{
		// The node goes right of element, or, when element has a right subtree, left of the first
		// node in it, which is the one just after element.
		if (element.getRightChild() == null) addRightNode(node, element);
		else {
			AvlElement d;
			for (d = element.getRightChild(); d.getLeftChild() != null; d = d.getLeftChild());
			addLeftNode(node, d);
		}

		return node;
	}

	/**
 	 * Replace a node within a sub-tree.
	 * @param o The new object for the node
	 * @param element Element to replace.
	 * @return Substituted element..
	 */
	public AvlElement replace(Object o, AvlElement element) {return replace(new Node(null, o), element); }

	/**
	 * Replace a node within a sub-tree.
	 * @param node New element.
	 * @param element Element to replace.
	 * @return Substituted element.
 	 */
	public AvlElement replace(AvlElement node, AvlElement element)
	{
		replaceNode(node, element);

		// The returned element is detached, with its links, balance and counts cleared.
		return element;
	}

	/**
	 * Add a node to the tree.
	 * @param o The object to put in the new node.
	 * @return The newly inserted element.
 	 */
	public AvlElement add(Object o) {return add(new Node(null, o)); }

	/**
	 * Add a element to the tree.
	 * @param element The element to insert.
	 * @return The newly inserted element.
 	 */
	public AvlElement add(AvlElement element)
	{
		if (root != null) {

			AvlElement d;
			// Walks to the rightmost node, so the new element becomes last in order.
			for (d = root; d.getRightChild() != null; d = d.getRightChild());

			addRightNode(element, d);

		} else setRoot(element);

		return element;
	}

	/**
	 * Add a named node to the tree.
	 * @param key The key of the node
	 * @param o The object to put in the new node
	 * @return The <tt>null</tt> if the element was inserted.
	 *	   Otherwise returns old value.
 	 */
	public AvlElement addNamed(String key, Object o) {return addNamed(new Node(key, o)); }

	/**
	 * Add a named element to the tree.
	 * @param element The element to insert.
	 * @return The <tt>null</tt> if the element was inserted.
	 *	   Otherwise returns old value.
 	 */
	public AvlElement addNamed(AvlElement element)
	{
		int comparison = 0; AvlElement e = null;
		if (root != null) {
			for (AvlElement d = e = root; d != null;) {
				// e ends on the last node visited: either the match, or the node under which the
				// new key belongs.
				comparison = element.getElementKey().compareTo((e = d).getElementKey());
				if( comparison < 0) d = d.getLeftChild();
				else if (comparison > 0) d = d.getRightChild();
				else d = null;
			}
			// An equal key replaces the stored element in place and returns the displaced one. A
			// new key returns null.
			if (comparison < 0) addLeftNode(element, e);
			else if (comparison > 0) addRightNode(element, e);
			else {replaceNode(element, e); return e;}
		} else setRoot(element);

		return null;
	}
	
	/**
	 * Remove a node.
	 * @param element The element to remove.
	 * @return The removed element.
 	 */
	public AvlElement remove(AvlElement element)
	{
		removeNode(element);

		return element;
	}

	/**
	 * Get a named element.
	 * @param key The key of the element.
	 * @return The object associated with the key.
 	 */
	public AvlElement getNamed(String key)
	{
		AvlElement d = null; int comparison=-1;
		for (d = root; comparison != 0 && d != null;) {
			// Compares the node key against the searched key, so a negative result means go right.
			// Returns null when no node matches.
			comparison = d.getElementKey().compareTo(key);
			if (comparison < 0) d = d.getRightChild();
			else if (comparison > 0) d = d.getLeftChild();
		}
		return d;
	}

	/**
	 * Get element number {@code n}.
	 * @param n The number of the element to retrieve.
	 * @return Requested element.
 	 */
	public AvlElement item(int n)
	{
		// n is a zero-based in-order index. With a root leftCount of 3, n = 3 returns the root and
		// n = 5 continues as index 1 in the right subtree. Out-of-range indexes return null.
		AvlElement d; int nl; boolean f;
		for (d = root, nl = n, f = false; d != null && !f;) {
			nl = d.getLeftCount();
			if (n > nl) {n -= (nl + 1); d = d.getRightChild(); }
			else if (n < nl) d = d.getLeftChild();
			else {n = 0; f = true; }
		}
		return d;
	}

	/**
	 * Check the consistency of the tree.
	 * @return <bf>null</bf> or faulty node.
 	 */
	public AvlElement check()
	{
		// wrk[CHECK_HEIGHT] and wrk[CHECK_COUNT] carry height and size back from each recursive
		// call.
		int []wrk = new int[1+CHECK_COUNT];
		if (root != null) {
			return checkNode(root, wrk);
		}
		return null;
	}

	private final int CHECK_COUNT = 1;

	private AvlElement checkNode(AvlElement tree, int[] wrk)
	{
		int l = 0, r = 0, lc = 0, rc = 0;

		AvlElement element = null;

		if (tree.getLeftChild() != null) {
			element = checkNode(tree.getLeftChild(), wrk);
			// A child whose parent link does not point back to this node is reported.
			if (tree.getLeftChild().getParent() != tree)
				element = tree.getLeftChild();
			l = wrk[CHECK_HEIGHT];
			lc = wrk[CHECK_COUNT];
			if (tree.getLeftChild().getElementKey().compareTo(tree.getElementKey()) >= 0) {
				if (element == null) element = tree;
			}
		}

		if (element == null && tree.getRightChild() != null) {
			element = checkNode(tree.getRightChild(), wrk);
			if (tree.getRightChild().getParent() != tree)
				element = tree.getRightChild();
			r += wrk[CHECK_HEIGHT];
			rc += wrk[CHECK_COUNT];
			if (tree.getRightChild().getElementKey().compareTo(tree.getElementKey()) <= 0) {
				if (element == null)
					element = tree;
			}
		}

		if (element == null) {
			// Gives a leaf height 1 and size 1.
			wrk[CHECK_HEIGHT] = Math.max(r, l) + 1;
			wrk[CHECK_COUNT] = lc + rc + 1;
			// The node is reported when its stored balance or counts disagree with the measured
			// subtrees, or when its balance leaves -1..1.
			if (tree.getBalance() != l - r
					|| tree.getBalance() > 1
					|| tree.getBalance() < -1
					|| tree.getLeftCount() != lc
					|| tree.getRightCount() != rc)
				element = tree;
		}
		return element;
	}


	/**
	 * Set the root element.
	 * @param element The element to initialize.
 	 */
	private void setRoot(AvlElement element)
	{
		initNode(element);

		root = element;
	}

	/**
	 * Initialize a node.
	 * @param element The element to initialize.
 	 */
	private void initNode(AvlElement element)
	{
		element.setLeftChild(null);

		element.setRightChild(null);

		element.setParent(null);

		element.setBalance(0);

		element.setLeftCount(0);

		element.setRightCount(0);
	}

	/**
	 * Replace a node in the binary tree.
	 * @param newElement The new element.
	 * @param oldElement The old element.
	 */
	private void replaceNode(AvlElement newElement, AvlElement oldElement)
	{
		// The new element takes over the old one's position, children, balance and counts, and the
		// old element is left unlinked.
		AvlElement parent = oldElement.getParent();

		if (parent == null)
			this.root = newElement;
		else if (parent.getLeftChild() == oldElement)
			parent.setLeftChild(newElement);
		else if (parent.getRightChild() == oldElement)
			parent.setRightChild(newElement);

		if (newElement != null) {

			newElement.setParent(parent);

			newElement.setLeftChild(oldElement.getLeftChild());
			if (newElement.getLeftChild() != null)
				newElement.getLeftChild().setParent(newElement);

			newElement.setRightChild(oldElement.getRightChild());
			if (newElement.getRightChild() != null)
				newElement.getRightChild().setParent(newElement);

			newElement.setBalance(oldElement.getBalance());

			newElement.setLeftCount(oldElement.getLeftCount());
			newElement.setRightCount(oldElement.getRightCount());

		}

		// Defuse node for GC

		oldElement.setLeftChild(null);

		oldElement.setRightChild(null);

		oldElement.setParent(null);

		oldElement.setBalance(0);

		oldElement.setLeftCount(0);

		oldElement.setRightCount(0);
	}

	/**
	 * Replace a tree in the binary tree.
	 * @param newElement The new element.
	 * @param oldElement The old element.
	 */
	private void replaceTree(AvlElement newElement, AvlElement oldElement)
	{
		// Only relinks the subtree root; balances and counts are left to the caller.
		AvlElement parent = oldElement.getParent();

		// Link sub-tree to parent.

		if (parent == null)
			this.root = newElement;
		else if (parent.getLeftChild() == oldElement)
			parent.setLeftChild(newElement);
		else if (parent.getRightChild() == oldElement)
			parent.setRightChild(newElement);

		// Link to sub-tree.

		if (newElement != null)
			newElement.setParent(parent);

		oldElement.setParent(null);
	}

	/**
	 * Rotation to right.
	 * @param element First element to rotate.
	 */
	private AvlElement rightRotation(AvlElement o)
	{
		// The left child becomes the subtree root. Balances are not touched here; arrange sets
		// them after the rotation.
		AvlElement node = o.getLeftChild();

		// Link left subtree to parent.

		replaceTree(o.getLeftChild(), o);

		// Adjust left side.

		o.setLeftChild(node.getRightChild());
		if (node.getRightChild() != null) {
			// o's left count becomes the size of the subtree it receives, and node's right count
			// becomes the size of o afterwards. node's left subtree is unchanged.
			o.setLeftCount(node.getRightChild().getLeftCount() + node.getRightChild().getRightCount() + 1);
			node.getRightChild().setParent(o);
		} else o.setLeftCount(0);

		// Adjust right side.
		
		node.setRightChild(o);
		node.setRightCount(o.getLeftCount() + o.getRightCount() + 1);
		o.setParent(node);

		return node;
	}

	/**
	 * Rotation to left.
	 * @param element First element to rotate.
	 */
	private AvlElement leftRotation(AvlElement o)
	{
		AvlElement node = o.getRightChild();

		replaceTree(o.getRightChild(), o);

		o.setRightChild(node.getLeftChild());
		if (node.getLeftChild() != null) {
			o.setRightCount(node.getLeftChild().getLeftCount() + node.getLeftChild().getRightCount() + 1);
			node.getLeftChild().setParent(o);
		} else o.setRightCount(0);

		node.setLeftChild(o);
		node.setLeftCount(o.getLeftCount() + o.getRightCount() + 1);
		o.setParent(node);

		return node;
	}

	/**
	 * Rotation to right left.
	 * @param element First element to rotate.
	 */
	private AvlElement rightLeftRotation(AvlElement element)
	{
		// Double rotation: the right child's left child is brought up first, then element is
		// rotated left.
		rightRotation(element.getRightChild());

		return leftRotation(element);
	}

	/**
	 * Rotation to left right.
	 * @param element First element to rotate.
	 */
	private AvlElement leftRightRotation(AvlElement element)
	{
		leftRotation(element.getLeftChild());

		return rightRotation(element);
	}

	/**
	 * Arrange
	 * @param element The element where we start to arrange.
	 * @param left Number of elements added to left
	 * @param right Number of elements added to right
 	 */
	private void arrange(AvlElement element, int left, int right)
	{
		// Walks from element up to the root. l and r are size changes for the current node's
		// sides, and c is the total size change, passed up unchanged. left and right are height
		// changes of its sides. The walk never stops early, because every ancestor's counts need
		// c.
		for (int l = left, r = right, c = left + right; element != null; element = element.getParent()) {

			// grow is the height change of this subtree. Inserting on the left gives grow 1 when b
			// was 1 or 0, and grow 0 when b was -1. Removing from the left gives -1 only when b
			// was 1.
			int grow = 0, b = element.getBalance();

			element.setBalance(b + left - right);

			element.setLeftCount(element.getLeftCount() + l);

			element.setRightCount(element.getRightCount() + r);

			// Adjust count.

			if (b > 0) grow = left;
			else if (b < 0) grow = right;
			else grow = Math.max(left, right);

			// Adjust balance.

			if ((b = element.getBalance()) == 2) {

				// A balance of 2 means the left side is two levels taller. The left child's
				// balance chooses between a single and a double rotation.
				if ((b = element.getLeftChild().getBalance()) == 0) {
					// Rotate to the right; the new parent gets balance -1 and
					// the right child's balance is decreased by 1.

					element = rightRotation(element);
					// With the child balanced, the rotation keeps the subtree height the same, so
					// grow is not reduced.
					element.setBalance(element.getBalance() - 1);
					element.getRightChild().setBalance(element.getRightChild().getBalance() - 1);

				} else if (b == 1) {
					// Rotate to the right; the new parent gets balance 0 and
					// the right child's balance is decreased by 2.

					grow--;
					// A rotation restores the previous height after an insertion and lowers it by
					// one after a removal, hence grow--.
					element = rightRotation(element);
					element.setBalance(0);
					element.getRightChild().setBalance(element.getRightChild().getBalance() - 2);

				} else {
					// Rotate left and right and adjust balance for parent, left and
					// right child.

					grow--;
					// The grandchild's balance is read before the rotation lifts it to the top. b
					// = 1 gives the right child -1, b = -1 gives the left child 1, and b = 0
					// leaves both at 0.
					b = element.getLeftChild().getRightChild().getBalance();
					element = leftRightRotation(element);
					element.setBalance(0);
					if (b < 0) {
						element.getLeftChild().setBalance(1);
						element.getRightChild().setBalance(0);
					} else {
						element.getLeftChild().setBalance(0);
						element.getRightChild().setBalance(-b);
					}
				}

			} else if (b == -2) {

				// Mirror image of the left-heavy case above.
				if ((b = element.getRightChild().getBalance()) == 0) {
					// Rotate to the left; the new parent gets balance 1 and
					// the left child's balance is increased by 1.

					element = leftRotation(element);
					element.setBalance(1);
					element.getLeftChild().setBalance(element.getLeftChild().getBalance() + 1);

				} else if (b == -1) {
					// Rotate to the left; the new parent gets balance 0 and
					// the left child's balance is increased by 2.

					grow--;
					element = leftRotation(element);
					element.setBalance(0);
					element.getLeftChild().setBalance(element.getLeftChild().getBalance() + 2);

				} else {
					// Rotate right and left and adjust balance for parent, left and
					// right child.

					grow--;
					b = element.getRightChild().getLeftChild().getBalance();
					element = rightLeftRotation(element);
					element.setBalance(0);
					if (b > 0) {
						element.getRightChild().setBalance(-1);
						element.getLeftChild().setBalance(0);
					} else {
						element.getRightChild().setBalance(0);
						element.getLeftChild().setBalance(-b);
					}
				}
			}

			// Move count back to parent.

			if (element.getParent() != null) {
				// The size change goes to the side the walk came up from, together with this
				// subtree's height change.
				if (element.getParent().getLeftChild() == element) {
					l = c; r = 0;
					left = grow; right = 0;
				} else {
					l = 0; r = c;
					left = 0; right = grow;
				}
			}
		}
	}

	/**
	 * Add a left node to an existing element.
	 * @param node The node to add.
	 * @param tree The tree to which we add the node.
 	 */
	private void addLeftNode(AvlElement node, AvlElement tree)
	{
		initNode(node);

		tree.setLeftChild(node);

		node.setParent(tree);

		arrange(tree, 1, 0);
	}

	/**
	 * Add a right node to an existing element.
	 * @param node The node to add.
	 * @param tree The tree to which we add the node.
 	 */
	private void addRightNode(AvlElement node, AvlElement tree)
	{
		initNode(node);

		tree.setRightChild(node);

		node.setParent(tree);

		arrange(tree, 0, 1);
	}

	/**
	 * Remove a node.
	 * @param n The node to remove.
 	 */
	private void removeNode(AvlElement n)
	{
		// If the element has a right child we will search for the element with
		// the smallest key in the right sub-tree. This element will subsitute
		// the removed element. Otherwise the left sub-tree takes the place of
		// the removed element.
			 
		if (n.getRightChild() != null) {

			// Search for element to subsitute the element removed.

			AvlElement element;
			// This is the leftmost node of the right subtree: the in-order successor, which has no
			// left child.
			for( element = n.getRightChild();element.getLeftChild() != null; element = element.getLeftChild());

			// Remember parent node and side.

			AvlElement parent = element.getParent(); boolean left = false;
			if (parent != null && parent.getLeftChild() == element) left = true;

			// Insert right sub-tree of element in place of element.

			AvlElement rightTree = element.getRightChild();
			// The successor is cut out first and its old position rebalanced. arrange also updates
			// n's counts on the way to the root.
			replaceTree(rightTree, element);

			// Arrange remaining nodes.

			element.setRightChild(null);

			if (parent != null)
			{
				if (left) arrange(parent, -1, 0);
				else arrange(parent, 0, -1);
			} else root = rightTree;

			// Must follow arrange, so that the successor copies n's updated balance and counts.
			replaceNode(element, n);

		} else {

			// Remember parent node and side.

			AvlElement parent = n.getParent(); boolean left = false;
			// Without a right child, the left subtree, if any, moves up into n's place.
			if (parent != null && parent.getLeftChild() == n) left = true;

			// Backup left sub-tree.

			AvlElement leftTree = n.getLeftChild();

			// Insert left sub-tree of element in place of element if a sub-
			// element exist.

			replaceTree(leftTree, n);

			// Arrange remaining nodes.

			n.setLeftChild(null);

			if (parent != null) {
				if (left) arrange(parent, -1, 0);
				else arrange(parent, 0, -1);
			} else root = leftTree;

		}
	}

}
