/*
 * A single node class that serves every DOM role (element, attribute, text, comment and others),
 * the role being chosen only by its type field. Each node is also an AVL tree element: its
 * tree-link fields place it inside its parent's children tree or its owner element's attributes
 * tree, so sibling navigation walks that tree in order. In object mode an element node builds a
 * DynamicObject from its tag name; attributes and the object's properties are copied into each
 * other, and each child's object is added to its parent's object. Event listeners are kept per
 * node, and each event type counts registrations down the subtree so that the backing object
 * forwards its events to handleEvent, which dispatches them along the ownerNode chain in capture,
 * target and bubble phases.
 */
package it.zenvetec.cs.xmlc.dom;

import it.zenvetec.cs.xmlc.container.Avl;
import it.zenvetec.cs.xmlc.container.AvlElement;
import it.zenvetec.cs.xmlc.container.MultiList;
import it.zenvetec.cs.xmlc.container.XMLCList;
import it.zenvetec.cs.xmlc.dynamic.DynamicListener;
import it.zenvetec.cs.xmlc.dynamic.DynamicObject;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.EventObject;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.TypeInfo;
import org.w3c.dom.UserDataHandler;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

class NodeImpl implements AvlElement, ObjectBuilder, EventTarget, DynamicListener, DocumentEvent,
Node, EntityReference, DocumentFragment, Attr, CharacterData, CDATASection, Text, Comment,
Element, ProcessingInstruction {

	/**
	 * Backing object built by buildObject in object mode; null while object mode is off, for
	 * non-element nodes, or when construction failed.
	 */
	private DynamicObject object;

	/**
	 * Chooses the compareTo ordering: set true by setNamedItemNS and false by setNamedItem, so it
	 * tells how this node is keyed in its owner's attribute tree.
	 */
	private boolean nsCompareMode;

	private boolean objectMode;

	/**
	 * Raised only while setNamedItem writes an attribute value into the object, so that
	 * handleEvent does not write the same value back.
	 */
	private boolean propertyChangeDisabled;

	private short type;

	private String name;

	private String localName;

	private String prefix;

	private String namespace;

	private String value;

	/**
	 * DOM parent: the parent node for a child, or the owning element for an attribute. It is
	 * distinct from the AVL link field parent below.
	 */
	private NodeImpl ownerNode;

	private DocumentImpl ownerDocument;

	/**
	 * The fields from here to parent are AVL bookkeeping read and written only through the
	 * AvlElement methods by the tree that holds this node. A node can therefore sit in only one
	 * tree at a time.
	 */
	private int balance;

	private int leftCount;

	private int rightCount;

	private NodeImpl leftChild;

	private NodeImpl rightChild;

	private NodeImpl parent;

	/**
	 * Child nodes in document order, created on the first insert.
	 */
	private Avl children;

	/**
	 * Attribute nodes, created on the first set; looked up by name through getNamed and by
	 * position through item.
	 */
	private Avl attributes;

	private NodeListImpl nodeList;

	private NamedNodeMapImpl namedNodeMap;

	private XMLCList buildListener;

	/**
	 * Listeners registered without capture, run at the target and while bubbling; eventCatchers
	 * hold capture listeners, run while capturing and at the target.
	 */
	private MultiList eventListeners;

	private MultiList eventCatchers;

	/**
	 * Counter per event type: how many enableEvent calls reached this node, from its own
	 * registrations and its ancestors'.
	 */
	private Avl eventEnabled;

	/**
	 * Reference count for one event type, stored in an AVL tree keyed by that type, so it carries
	 * its own tree-link fields.
	 */
	private class Counter implements AvlElement {
		private String key;

		private int counter;

		private int balance;

		private int leftCount;

		private int rightCount;

		private AvlElement leftChild;

		private AvlElement rightChild;

		private AvlElement parent;

		Counter(String key) {
			super();
			this.key = key;
		}

		int increment() {
			return ++counter;
		}

		int decrement() {
			return --counter;
		}

		int getCounter() {
			return counter;
		}

		public String getElementKey() {
			return key;
		}

		public Object getElementValue() {
			// Boxes the current count at the time of the call.
			return new Integer(counter);
		}

		public AvlElement getLeftChild() {
			return leftChild;
		}

		public void setLeftChild(AvlElement element) {
			leftChild = element;
		}

		public AvlElement getRightChild() {
			return rightChild;
		}

		public void setRightChild(AvlElement element) {
			rightChild = element;
		}

		public AvlElement getParent() {
			return parent;
		}

		public void setParent(AvlElement element) {
			parent = element;
		}

		public int getBalance() {
			return balance;
		}

		public void setBalance(int balance) {
			this.balance = balance;
		}

		public int getLeftCount() {
			return leftCount;
		}

		public void setLeftCount(int leftCount) {
			this.leftCount = leftCount;
		}

		public int getRightCount() {
			return rightCount;
		}

		public void setRightCount(int rightCount) {
			this.rightCount = rightCount;
		}
	}

	/**
	 * Live view: each call reads the current children tree, so later inserts and removals show
	 * through the same instance.
	 */
	private class NodeListImpl implements NodeList {

		public Node item(int index) {
			if (children != null) {
				return (Node)children.item(index);
			}
			else {
				return null;
			}
		}

		public int getLength() {
			if (children != null) {
				return children.size();
			}
			else {
				return 0;
			}
		}
	}

	/**
	 * Live view over the attributes tree; the lookups by name are forwarded to the outer node's
	 * methods.
	 */
	private class NamedNodeMapImpl implements NamedNodeMap {

		public Node item(int index) {
			if (attributes != null) {
				return (Node)attributes.item(index);
			}
			else {
				return null;
			}
		}

		public int getLength() {
			if (attributes != null) {
				return attributes.size();
			}
			else {
				return 0;
			}
		}

		public Node getNamedItem(String name) {
			return NodeImpl.this.getNamedItem(name);
		}

		public Node setNamedItem(Node arg) throws DOMException {
			return NodeImpl.this.setNamedItem(arg);
		}

		public Node removeNamedItem(String name) throws DOMException {
			return NodeImpl.this.removeNamedItem(name);
		}

		public Node getNamedItemNS(String namespaceURI, String localName) {
			return NodeImpl.this.getNamedItemNS(namespaceURI, localName);
		}

		public Node setNamedItemNS(Node arg) throws DOMException {
			return NodeImpl.this.setNamedItemNS(arg);
		}

		public Node removeNamedItemNS(String namespaceURI, String localName) throws DOMException {
			return NodeImpl.this.removeNamedItemNS(namespaceURI, localName);
		}
	}

	/**
	 * One implementation object shared by every node.
	 */
	private static DOMImplementationImpl implementation = new DOMImplementationImpl();

	/**
	 * The local name is the text after the first colon, or the whole name when there is none,
	 * because indexOf returns -1 and substring(0) keeps everything: "xs:int" gives "int" and "int"
	 * gives "int". Nodes made by the other constructor keep localName null, and importNode relies
	 * on that.
	 */
	NodeImpl(Document ownerDocument, short type, String name, String namespace) {
		this(ownerDocument, type, name);
		this.namespace = namespace;
		if (name != null) {
			localName = name.substring(name.indexOf(':') + 1);
		}
	}

	/**
	 * A prefix is taken only when the colon is past position 0: "a:b" gives prefix "a", while ":b"
	 * and "b" leave it null.
	 */
	NodeImpl(Document ownerDocument, short type, String name) {
		super();
		this.ownerDocument = (DocumentImpl)ownerDocument;
		this.type = type;
		this.name = name;
		if (name != null) {
			int i = name.indexOf(':');
			if (i > 0) {
				prefix = name.substring(0, i);
			}
		}
	}

	// Methods from Node

	public DOMImplementation getImplementation() {
		return implementation;
	}

	public String getNodeName() {
		return name;
	}

	public String getNodeValue() throws DOMException {
		return value;
	}

	public void setNodeValue(String value) throws DOMException {
		this.value = value;
	}

	public short getNodeType() {
		return type;
	}

	/**
	 * Returns the DOM parent, not the AVL link.
	 */
	public Node getParentNode() {
		return ownerNode;
	}

	/**
	 * Built once and reused; being a live view it never needs rebuilding.
	 */
	public NodeList getChildNodes() {
		if (nodeList == null) {
			nodeList = new NodeListImpl();
		}
		return nodeList;
	}

	public Node getFirstChild() {
		if (children != null) {
			return (Node)children.item(0);
		}
		else {
			return null;
		}
	}

	public Node getLastChild() {
		if (children != null) {
			return (Node)children.item(children.size() - 1);
		}
		else {
			return null;
		}
	}

	/**
	 * The neighbours in document order: the last node of the left subtree, or else the nearest
	 * ancestor in the parent's children tree that this node lies right of. getNextSibling mirrors it.
	 */
	public Node getPreviousSibling() {
		AvlElement d = leftChild;
		if (d != null) {
			while (d.getRightChild() != null) d = d.getRightChild();
			return (Node)d;
		}
		// With no left subtree, the code climbs while the current node is a left child. The first
		// ancestor reached from its right side comes before this node, and a null parent at the
		// tree root means there is no previous sibling.
		for (d = this; d.getParent() != null && d.getParent().getLeftChild() == d; d = d.getParent());
		return (Node)d.getParent();
	}

	public Node getNextSibling() {
		AvlElement d = rightChild;
		if (d != null) {
			while (d.getLeftChild() != null) d = d.getLeftChild();
			return (Node)d;
		}
		// Mirror image: climbs while the current node is a right child, and returns null when the
		// root is reached.
		for (d = this; d.getParent() != null && d.getParent().getRightChild() == d; d = d.getParent());
		return (Node)d.getParent();
	}

	public NamedNodeMap getAttributes() {
		if (namedNodeMap == null) {
			namedNodeMap = new NamedNodeMapImpl();
		}
		return namedNodeMap;
	}

	public Document getOwnerDocument() {
		return ownerDocument;
	}

	public Node insertBefore(Node newChild, Node refChild) throws DOMException {
		// With no reference child the new child is appended.
		if (refChild == null) {
			return appendChild(newChild);
		}
		if (children == null) {
			children = new Avl();
		}
		NodeImpl child = (NodeImpl)newChild;
		NodeImpl ref = (NodeImpl)refChild;
		// The reference must be a child of this node, otherwise NOT_FOUND_ERR is thrown before
		// anything changes.
		if (ref.ownerNode!=this) {
			throw new DOMException(DOMException.NOT_FOUND_ERR, "");
		}
		// The new child is detached first, because its AVL link fields can belong to only one
		// tree.
		if (child.ownerNode!=null) {
			child.ownerNode.removeChild(child);
		}
		children.insertBefore(child, ref);
		// Runs after the tree insert, so the child already has its place when it takes on event
		// types and object mode.
		connect(child);
		return newChild;
	}

	/**
	 * Returns the replaced node. The old node is disconnected after the swap, while the new child
	 * is connected last, so the new child's object is added to this node's object after the old
	 * one is removed.
	 */
	public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
		NodeImpl child = (NodeImpl)newChild;
		NodeImpl old = (NodeImpl)oldChild;
		if (old.ownerNode!=this) {
			throw new DOMException(DOMException.NOT_FOUND_ERR, "");
		}
		if (child.ownerNode!=null) {
			child.ownerNode.removeChild(child);
		}
		// Swaps the new node into the old node's position inside the children tree.
		children.replace(child, old);
		disconnect(old);
		connect(child);
		return oldChild;
	}

	/**
	 * Throws NOT_FOUND_ERR for a node that is not a child here; otherwise the child leaves the
	 * tree and then loses object mode, event types and its parent link.
	 */
	public Node removeChild(Node oldChild) throws DOMException {
		NodeImpl old = (NodeImpl)oldChild;
		if (old.ownerNode!=this) {
			throw new DOMException(DOMException.NOT_FOUND_ERR, "");
		}
		children.remove(old);
		disconnect(old);
		return oldChild;
	}

	/**
	 * Appends after the current last child; the child is first taken from any former parent.
	 */
	public Node appendChild(Node newChild) {
		if (children == null) {
			children = new Avl();
		}
		NodeImpl child = (NodeImpl)newChild;
		if (child.ownerNode!=null) {
			child.ownerNode.removeChild(child);
		}
		children.add(child);
		connect(child);
		return newChild;
	}

	public boolean hasChildNodes() {
		if (children != null && children.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Copies into this node's document through importNode. A shallow clone still copies the
	 * attributes and the value, only children are skipped.
	 */
	public Node cloneNode(boolean deep) {
		return importNode(this, deep);
	}

	/**
	 * Builds a new, unattached copy owned by this node's document and recurses over attributes
	 * and, when deep, over children. Copied attributes that have a local name go through
	 * setNamedItemNS so they keep namespace ordering; the rest go through setNamedItem, which in
	 * object mode also reaches the object.
	 */
	public Node importNode(Node importedNode, boolean deep) throws DOMException {
		NodeImpl node;
		if (importedNode.getLocalName() == null) {
			node = new NodeImpl(ownerDocument, importedNode.getNodeType(), importedNode.getNodeName());
		}
		else {
			node = new NodeImpl(ownerDocument, importedNode.getNodeType(), importedNode.getNodeName(), importedNode.getNamespaceURI());
		}
		node.value = importedNode.getNodeValue();
		if (importedNode.getAttributes() != null) {
			NamedNodeMap map = importedNode.getAttributes();
			for (int i = 0; i < map.getLength(); i++) {
				Node attr = map.item(i);
				if (attr.getLocalName() != null) {
					node.setNamedItemNS(importNode(attr, deep));
				}
				else {
					node.setNamedItem(importNode(attr, deep));
				}
			}
		}
		if (deep && importedNode.hasChildNodes()) {
			NodeList list = importedNode.getChildNodes();
			for (int i = 0; i < list.getLength(); i++) {
				node.appendChild(importNode(list.item(i), deep));
			}
		}
		return node;
	}

	/**
	 * Merges each run of adjacent text nodes into the first of the run and recurses into other
	 * children. Example: children [text "a", text "b", element] become [text "ab", element]. Index
	 * i stays valid because removeChild shrinks the tree behind it.
	 */
	public void normalize() {
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				NodeImpl child = (NodeImpl)children.item(i);
				if (child.type == TEXT_NODE) {
					NodeImpl brother = (NodeImpl)child.getNextSibling();
					while (brother != null && brother.type == TEXT_NODE) {
						child.value = child.value + brother.value;
						removeChild(brother);
						brother = (NodeImpl)child.getNextSibling();
					}
					// Text nodes have no children to recurse into, so the recursion step is
					// skipped.
					continue;
				}
				if (child.children != null && child.children.size() > 0) {
					child.normalize();
				}
			}
		}
	}

	public boolean supports(String feature, String version) {
		return implementation.hasFeature(feature, version);
	}

	public String getNamespaceURI() {
		return namespace;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Rebuilds the qualified name from the new prefix. With localName "b" and prefix "x" the name
	 * becomes "x:b"; without a local name the text after any colon is kept, so both "a:b" and "b"
	 * become "x:b", and a null name becomes "x:".
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
		if (localName != null) {
			name = prefix + ":" + localName;
		}
		else if (name != null) {
			name = prefix + ":" + name.substring(name.indexOf(':') + 1);
		}
		else {
			name = prefix + ":";
		}
	}

	public String getLocalName() {
		return localName;
	}

	// Attrib management

	Node getNamedItem(String name) {
		NodeImpl attribute = null;
		if (attributes != null) {
			attribute = (NodeImpl)attributes.getNamed(name);
		}
		if (attribute == null && object != null && object.hasField(name)) {
			try {
				attribute = new NodeImpl(ownerDocument, Node.ATTRIBUTE_NODE, name);
				attribute.value = object.get(name);
				setNamedItem(attribute);
			}
			catch (Exception ex) {
				log("getNamedItem: " + this.name + "." + name + " not found, attributes = " + attributes);
			}
		}
		return attribute;
	}

	/**
	 * Adds a free attribute (one with no owner) in plain name ordering; an attribute that already
	 * has an owner gives INUSE_ATTRIBUTE_ERR.
	 */
	Node setNamedItem(Node arg) throws DOMException {
		if (attributes == null) {
			attributes = new Avl();
		}
		NodeImpl attribute = (NodeImpl)arg;
		if (attribute.ownerNode == null)
		{
			// When the attribute is the id attribute, the element is unregistered from the
			// document before the insert and registered again after it, so the document's lookup
			// sees the new id.
			if (getIdAttribute(attribute).compareTo(attribute.name) == 0) {
				ownerDocument.unregisterElement(this);
			}
			attribute.ownerNode = this;
			attribute.nsCompareMode = false;
			attributes.addNamed(attribute);
			if (getIdAttribute(attribute).compareTo(attribute.name) == 0) {
				ownerDocument.registerElement(this);
			}
			// In object mode the value is also written to the object's field of the same name; a
			// failing write is only logged.
			if (object != null && object.hasField(attribute.name))
			{
				// While this flag is set, handleEvent does not copy the object's property change
				// events back into the attribute node, as this value came from it.
				propertyChangeDisabled = true;
				try {
					object.set(attribute.name, attribute.value);
				}
				catch (Exception ex) {
					log("setNamedItem: " + name + "." + name + " not found, attributes = " + attributes);
				}
				propertyChangeDisabled = false;
			}
			return arg;
		}
		else
		{
			throw new DOMException(DOMException.INUSE_ATTRIBUTE_ERR, "");
		}
	}

	/**
	 * Frees the attribute so it can be added to another element. An id attribute unregisters the
	 * element first; a missing name gives NOT_FOUND_ERR.
	 */
	Node removeNamedItem(String name) throws DOMException {
		NodeImpl attribute = attributes != null ? (NodeImpl)attributes.getNamed(name) : null;
		if (attribute != null)
		{
			if (getIdAttribute(attribute).compareTo(attribute.name) == 0) {
				ownerDocument.unregisterElement(this);
			}
			attributes.remove(attribute);
			attribute.ownerNode = null;
			return attribute;
		}
		else
		{
			throw new DOMException(DOMException.NOT_FOUND_ERR, "");
		}
	}

	/**
	 * Only attributes added through setNamedItemNS can match, since plain ones have nsCompareMode
	 * false. A null namespace matches only attributes with a null namespace, and no match gives
	 * null.
	 */
	Node getNamedItemNS(String namespace, String localName) {
		if (attributes != null) {
			// The tree is keyed by the qualified name, so namespace-mode attributes are matched by
			// local name and namespace one by one.
			for (int i = 0; i < attributes.size(); i++) {
				NodeImpl attribute = (NodeImpl)attributes.item(i);
				if (attribute.nsCompareMode && localName.equals(attribute.localName)
						&& (namespace == null ? attribute.namespace == null : namespace.equals(attribute.namespace))) {
					return attribute;
				}
			}
			return null;
		}
		else {
			return null;
		}
	}

	/**
	 * Unlike setNamedItem, this neither touches id registration nor writes to the backing object.
	 */
	Node setNamedItemNS(Node arg) throws DOMException {
		if (attributes == null) {
			attributes = new Avl();
		}
		NodeImpl attribute = (NodeImpl)arg;
		if (attribute.ownerNode == null)
		{
			attribute.ownerNode = this;
			attribute.nsCompareMode = true;
			attributes.addNamed(attribute);
			return arg;
		}
		else
		{
			throw new DOMException(DOMException.INUSE_ATTRIBUTE_ERR, "");
		}
	}

	/**
	 * Finds by local name and namespace, frees the attribute and returns it; no match gives
	 * NOT_FOUND_ERR.
	 */
	Node removeNamedItemNS(String namespace, String localName) throws DOMException {
		NodeImpl attribute = null;
		if (attributes != null) {
			attribute = (NodeImpl)getNamedItemNS(namespace, localName);
			if (attribute != null) {
				attributes.remove(attribute);
				attribute.ownerNode = null;
				return attribute;
			}
		}
		throw new DOMException(DOMException.NOT_FOUND_ERR, "");
	}

	String getIdAttribute(NodeImpl attribute) {
		//important note: this method returns the name, not the value
		return "id";
	}

	// Methods from AvlElement

	public String getElementKey() {
		// The node name is the key the AVL trees use for lookups by name.
		return name;
	}

	public Object getElementValue() {
		// The node is its own value, so item and getNamed on a tree return nodes that callers cast
		// to NodeImpl.
		return this;
	}

	public AvlElement getLeftChild() {
		return leftChild;
	}

	public void setLeftChild(AvlElement element) {
		leftChild = (NodeImpl)element;
	}

	public AvlElement getRightChild() {
		return rightChild;
	}

	public void setRightChild(AvlElement element) {
		rightChild = (NodeImpl)element;
	}

	public AvlElement getParent() {
		return parent;
	}

	public void setParent(AvlElement element) {
		parent = (NodeImpl)element;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public int getLeftCount() {
		return leftCount;
	}

	public void setLeftCount(int leftCount) {
		this.leftCount = leftCount;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	/**
	 * Ordering used by the AVL trees. Node keys compare by full name in plain mode, or by local
	 * name and then namespace in namespace mode; a namespace-mode node comes before a plain one. A
	 * String key matches only plain-mode nodes, and a String[] key is {localName, namespace}. Any
	 * other key type throws ClassCastException.
	 */
	public int compareTo(Object element) throws ClassCastException {
		int result;
		if (element instanceof NodeImpl) {
			NodeImpl node = (NodeImpl)element;
			if (nsCompareMode != node.nsCompareMode) {
				// Mixed modes never tie: a namespace-mode node sorts before a plain node and after
				// it when the roles are swapped.
				result = nsCompareMode ? -1 : 1;
			}
			else if (nsCompareMode) {
				result = localName.compareTo(node.localName);
				if (result == 0) {
					result = namespace.compareTo(node.namespace);
				}
			}
			else {
				result = name.compareTo(node.name);
			}
		}
		else if (element instanceof String) {
			if (!nsCompareMode) {
				result = name.compareTo((String)element);
			}
			else {
				// A plain name never equals a namespace-mode node, so lookups by name pass over
				// attributes added with setNamedItemNS.
				result = -1;
			}
		}
		else if (element instanceof String[]) {
			String[] nsName = (String[])element;
			// Compared as {localName, namespace} whatever the mode: local name "b" against key
			// {"c", ...} gives a negative result before the namespace is read.
			result = localName.compareTo(nsName[0]);
			if (result == 0) {
				result = namespace.compareTo(nsName[1]);
			}
		}
		else {
			throw new ClassCastException();
		}
		return result;
	}

	// Other methods

	public void setObjectMode(boolean objectMode) {
		this.objectMode = objectMode;
		if (this.objectMode) {
			if (object == null) {
				buildObject();
				connectObject();
				fireObjectChanged();
			}
		}
		else if (object != null) {
			disconnectObject();
			object = null;
			fireObjectChanged();
		}
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				((NodeImpl)children.item(i)).setObjectMode(objectMode);
			}
		}
	}

	public boolean getObjectMode() {
		return objectMode;
	}

	/**
	 * Returns the plain object wrapped by the DynamicObject, or null when none was built.
	 */
	public Object getObject() {
		if (object != null) {
			return object.getObject();
		}
		else {
			return null;
		}
	}

	public void addBuildListener(BuildListener listener) {
		if (buildListener == null) {
			buildListener = new XMLCList();
		}
		buildListener.add(listener);
	}

	public void removeBuildListener(BuildListener listener) {
		buildListener.remove(listener);
	}

	/**
	 * Each registered build listener gets one new BuildEvent naming this node.
	 */
	private void fireObjectChanged() {
		if (buildListener != null) {
			BuildEvent buildEvent = new BuildEvent(this);
			for (Enumeration list = buildListener.elements(); list.hasMoreElements();) {
				((BuildListener)list.nextElement()).objectChanged(buildEvent);
			}
		}
	}

	/**
	 * Only element nodes get an object, created from the tag name. Each attribute value is copied
	 * into the matching field, and a field that fails is skipped. The node then listens for
	 * propertyChange so that object changes flow back through handleEvent; when construction
	 * itself throws, object stays null.
	 */
	private void buildObject() {
		object = null;
		if (type == Node.ELEMENT_NODE) {
			try {
				object = new DynamicObject(name);
				if (attributes != null) {
					for (int i = 0; i < attributes.size(); i++) {
						NodeImpl attribute = (NodeImpl)attributes.item(i);
						try {
							object.set(attribute.name, attribute.value);
						}
						catch (Exception ex) {
							log("buidObject: " + name + "." + attribute.name + " not found, exception = " + ex.getMessage());
						}

					}
				}
				object.addListener("propertyChange", this);
			}
			catch (Exception ex) {
				log(name + " not found");
			}
		}
	}

	/**
	 * A text node contributes its string value and an element its wrapped object. That object is
	 * passed to the parent's object through its add method, told of this node when it is
	 * Connectable, and then this node listens on it for every event type already enabled here.
	 */
	private void connectObject() {
		Object object2 = null;
		if (type == Node.TEXT_NODE) {
			object2 = value;
		}
		else if (object != null) {
			object2 = object.getObject();
		}
		if (object2 != null) {
			if (ownerNode != null && ownerNode.object != null) {
				try {
					ownerNode.object.invoke("add", new Object[]{object2});
				}
				catch (Exception ex) {
					log(ownerNode.name + ".add not found");
				}
			}
			try {
				if (object2 instanceof Connectable) {
					((Connectable)object2).connect(this);
				}
			}
			catch (Exception ex) {
				log(ownerNode.name + ".connect not found");
			}
			if (eventEnabled != null) {
				for (int i = 0; i < eventEnabled.size(); i++) {
					String key = eventEnabled.item(i).getElementKey();
					try {
						object.addListener(key, this);
					}
					catch (Exception ex) {
						log(name + ".add" + key + "Listener not found");
					}
				}
			}
		}
	}

	/**
	 * Undoes connectObject, but only while the parent still has an object: listeners for the
	 * enabled types are removed, a Connectable object is disconnected, and the object is passed to
	 * the parent object's remove method.
	 */
	private void disconnectObject() {
		Object object2;
		if (type == Node.TEXT_NODE) {
			object2 = value;
		}
		else {
			object2 = object.getObject();
		}
		if (ownerNode != null && ownerNode.object != null) {
			if (eventEnabled != null) {
				for (int i = 0; i < eventEnabled.size(); i++) {
					String key = eventEnabled.item(i).getElementKey();
					try {
						object.removeListener(key, this);
					}
					catch (Exception ex) {
						log(name + ".remove" + key + "Listener not found");
					}
				}
			}
			try {
				if (object2 instanceof Connectable) {
					((Connectable)object2).disconnect();
				}
			}
			catch (Exception ex) {
				log(ownerNode.name + ".disconnect not found");
			}
			try {
				ownerNode.object.invoke("remove", new Object[]{object2});
			}
			catch (Exception ex) {
				log(ownerNode.name + ".remove not found");
			}
		}
	}

	private void log(String s) {
	}

	// Methods from DynamicListener

	public void handleEvent(String type, EventObject event) {
		if (!propertyChangeDisabled && event instanceof PropertyChangeEvent) {
			PropertyChangeEvent propertyChangeEvent = (PropertyChangeEvent)event;
			NodeImpl attribute = (NodeImpl)getNamedItem(propertyChangeEvent.getPropertyName());
			if (attribute != null) {
				// A property that changes to null, such as the graphics configuration of a removed
				// component, leaves the attribute with no value.
				Object newValue = propertyChangeEvent.getNewValue();
				attribute.setValue(newValue != null ? newValue.toString() : null);
			}
		}
		dispatchEvent(new XmlcEvent(type, event, true, true));
	}

	//Methods from EventTarget

	public void addEventListener(String type, org.w3c.dom.events.EventListener listener, boolean useCapture) {
		if (useCapture) {
			if (eventCatchers == null) {
				eventCatchers = new MultiList();
			}
			eventCatchers.add(type, listener);
		}
		else {
			if (eventListeners == null) {
				eventListeners = new MultiList();
			}
			eventListeners.add(type, listener);
		}
		enableEvent(type);
	}

	/**
	 * Lowers the counts raised by addEventListener before removing the listener from its list.
	 */
	public void removeEventListener(String type, org.w3c.dom.events.EventListener listener, boolean useCapture) {
		disableEvent(type);
		if (useCapture) {
			if (eventCatchers != null) {
				eventCatchers.remove(type, listener);
			}
		}
		else {
			if (eventListeners != null) {
				eventListeners.remove(type, listener);
			}
		}
	}

	/**
	 * The parent link is set first because setObjectMode, run last, needs ownerNode to add the
	 * child's object to this node's object. Each event type enabled here is enabled once in the
	 * child's subtree.
	 */
	private void connect(NodeImpl child) {
		child.ownerNode = this;
		if (eventEnabled != null) {
			int size = eventEnabled.size();
			for (int i = 0; i < size; i++) {
				child.enableEvent(eventEnabled.item(i).getElementKey());
			}
		}
		if (ownerDocument != null) {
			ownerDocument.registerElement(child);
		}
		child.setObjectMode(objectMode);
	}

	/**
	 * Object mode is switched off while ownerNode is still set, so disconnectObject can still
	 * remove the child's object from this node's object; the parent link is cleared last.
	 */
	private void disconnect(NodeImpl child) {
		child.setObjectMode(false);
		ownerDocument.unregisterElement(child);
		if (eventEnabled != null) {
			int size = eventEnabled.size();
			for (int i = 0; i < size; i++) {
				child.disableEvent(eventEnabled.item(i).getElementKey());
			}
		}
		if (ownerDocument != null) {
			child.ownerNode = null;
		}
	}

	/**
	 * The first enable of a type creates its counter and makes the object forward that type here.
	 * The call recurses into every child: adding the same listener type twice on a parent leaves a
	 * count of 2 on the parent and on each descendant.
	 */
	private void enableEvent(String type) {
		if (eventEnabled == null) {
			eventEnabled = new Avl();
		}
		Counter counter = (Counter)eventEnabled.getNamed(type);
		if (counter == null) {
			counter = new Counter(type);
			eventEnabled.addNamed(counter);
			if (object != null) {
				object.addListener(type, this);
			}
		}
		counter.increment();
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				((NodeImpl)children.item(i)).enableEvent(type);
			}
		}
	}

	/**
	 * At a count of zero the counter is dropped and the object stops forwarding the type. An
	 * unknown type changes nothing here but is still passed down to the children.
	 */
	private void disableEvent(String type) {
		Counter counter = null;
		if (eventEnabled != null) {
			counter = (Counter)eventEnabled.getNamed(type);
		}
		if (counter != null) {
			counter.decrement();
			if (counter.getCounter() == 0) {
				eventEnabled.remove(counter);
				if (object != null) {
					object.removeListener(type, this);
				}
			}
		}
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				((NodeImpl)children.item(i)).disableEvent(type);
			}
		}
	}

	// Methods from EventTarget

	public boolean dispatchEvent(Event event) throws EventException  {
		EventImpl xmlcEvent = (EventImpl)event;
		xmlcEvent.setTarget(this);
		xmlcEvent.setEventPhase(Event.CAPTURING_PHASE);
		if (ownerNode != null) {
			ownerNode.capturingPhase(xmlcEvent);
		}
		xmlcEvent.setEventPhase(Event.AT_TARGET);
		if (!xmlcEvent.isStopped()) {
			xmlcEvent.setCurrentNode(this);
			dispatchListeners(xmlcEvent);
			dispatchCatchers(xmlcEvent);
		}
		xmlcEvent.setEventPhase(Event.BUBBLING_PHASE);
		if (ownerNode != null) {
			ownerNode.bubblingPhase(xmlcEvent);
		}
		if (xmlcEvent.isCancelled() && object != null) {
			try {
				object.invoke(xmlcEvent.getType(), new Object[]{xmlcEvent});
			}
			catch (Exception ex) {
			}
		}
		return xmlcEvent.isCancelled();
	}

	/**
	 * Recurses to the root before dispatching, so with root R, parent P and target T the order is
	 * catchers of R, then P, then T's own listeners and catchers, then listeners of P and finally
	 * R.
	 */
	private void capturingPhase(EventImpl xmlcEvent) {
		if (ownerNode != null) {
			ownerNode.capturingPhase(xmlcEvent);
		}
		if (!xmlcEvent.isStopped()) {
			xmlcEvent.setCurrentNode(this);
			dispatchCatchers(xmlcEvent);
		}
	}

	private void bubblingPhase(EventImpl xmlcEvent) {
		if (!xmlcEvent.isStopped()) {
			xmlcEvent.setCurrentNode(this);
			dispatchListeners(xmlcEvent);
		}
		if (ownerNode != null) {
			ownerNode.bubblingPhase(xmlcEvent);
		}
	}

	/**
	 * An exception from one listener is printed and the remaining listeners still run.
	 */
	private void dispatchListeners(EventImpl xmlcEvent) {
		if (eventListeners != null) {
			String type = xmlcEvent.getType();
			for (Enumeration list = eventListeners.get(type); list.hasMoreElements();) {
				org.w3c.dom.events.EventListener listener = (org.w3c.dom.events.EventListener)list.nextElement();
				try {
					listener.handleEvent(xmlcEvent);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	private void dispatchCatchers(EventImpl xmlcEvent) {
		if (eventCatchers != null) {
			String type = xmlcEvent.getType();
			for (Enumeration list = eventCatchers.get(type); list.hasMoreElements();) {
				org.w3c.dom.events.EventListener listener = (org.w3c.dom.events.EventListener)list.nextElement();
				try {
					listener.handleEvent(xmlcEvent);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	// Methods from DocumentEvent

	public Event createEvent(String eventType) {
		return new EventImpl(eventType, true, true);
	}

	// Methods from Attr interface

	public String getName() {
		return name;
	}

	/**
	 * Every attribute counts as specified, since no defaults are kept.
	 */
	public boolean getSpecified() {
		return true;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns the owning element for an attribute node, as setNamedItem sets ownerNode to it.
	 */
	public Element getOwnerElement() {
		return ownerNode;
	}

	// Methods from CharacterData interface

	public String getData() {
		return value;
	}

	public void setData(String data) {
		value = data;
	}

	public int getLength() {
		if (value != null) {
			return value.length();
		}
		else {
			return 0;
		}
	}

	/**
	 * The end is clamped to the length: "hello" with offset 3 and count 10 gives "lo". A bad
	 * offset, a negative count or a null value gives INDEX_SIZE_ERR.
	 */
	public String substringData(int offset, int count) throws DOMException {
		try {
			return value.substring(offset, Math.min(offset + count, value.length()));
		}
		catch (Exception ex) {
			throw new DOMException(DOMException.INDEX_SIZE_ERR, "");
		}
	}

	/**
	 * A null value starts the data afresh rather than being turned into text.
	 */
	public void appendData(String arg) {
		if (value != null) {
			value += arg;
		}
		else {
			value = arg;
		}
	}

	/**
	 * Accepts offsets from 0 to the length; inserting "X" at 2 in "hello" gives "heXllo". Anything
	 * else gives INDEX_SIZE_ERR.
	 */
	public void insertData(int offset, String arg) throws DOMException {
		try {
			String left = value.substring(0, offset);
			String right = value.substring(offset);
			value = left + arg + right;
		}
		catch (Exception ex) {
			throw new DOMException(DOMException.INDEX_SIZE_ERR, "");
		}
	}

	/**
	 * Unlike substringData, the range is not clamped: offset plus count past the end gives
	 * INDEX_SIZE_ERR. Deleting 2 at offset 1 in "hello" gives "hlo".
	 */
	public void deleteData(int offset, int count) throws DOMException {
		try {
			String left = value.substring(0, offset);
			String right = value.substring(offset + count);
			value = left + right;
		}
		catch (Exception ex) {
			throw new DOMException(DOMException.INDEX_SIZE_ERR, "");
		}
	}

	/**
	 * Replacing 3 characters at offset 1 of "hello" with "X" gives "hXo"; the same bounds as
	 * deleteData apply.
	 */
	public void replaceData(int offset, int count, String arg) throws DOMException {
		try {
			String left = value.substring(0, offset);
			String right = value.substring(offset + count);
			value = left + arg + right;
		}
		catch (Exception ex) {
			throw new DOMException(DOMException.INDEX_SIZE_ERR, "");
		}
	}

	// Methods from Text interface

	public Text splitText(int offset) throws DOMException {
		// A shallow clone carries the full value; this node keeps the part before the offset, and
		// the clone gets the rest and is placed right after this node. For "hello" split at 2 this
		// node holds "he" and the new sibling holds "llo". Any failure, including a node without a
		// parent, is reported as INDEX_SIZE_ERR.
		try {
			NodeImpl brother = (NodeImpl)cloneNode(false);
			value = value.substring(0, offset);
			brother.value = brother.value.substring(offset);
			if (getNextSibling() != null) {
				ownerNode.insertBefore(brother, getNextSibling());
			}
			else {
				ownerNode.appendChild(brother);
			}
			return brother;
		}
		catch (Exception ex) {
			throw new DOMException(DOMException.INDEX_SIZE_ERR, "");
		}
	}


	// Methods from Element interface

	public String getTagName() {
		return name;
	}

	/**
	 * Goes through getNamedItem, so in object mode it can create the attribute from the object's
	 * field; no match gives null.
	 */
	public String getAttribute(String name) {
		NodeImpl attribute = (NodeImpl)getNamedItem(name);
		if (attribute != null) {
			return attribute.value;
		}
		else {
			return null;
		}
	}

	/**
	 * Builds a fresh attribute node each call and adds it through setNamedItem, so id registration
	 * and the object write happen here too.
	 */
	public void setAttribute(String name, String value) throws DOMException {
		NodeImpl attribute = new NodeImpl(ownerDocument, Node.ATTRIBUTE_NODE, name);
		attribute.value = value;
		setNamedItem(attribute);
	}

	public void removeAttribute(String name) throws DOMException {
		removeNamedItem(name);
	}

	public Attr getAttributeNode(String name) {
		return (Attr)getNamedItem(name);
	}

	public Attr setAttributeNode(Attr newAttr) throws DOMException {
		return (Attr)setNamedItem(newAttr);
	}

	/**
	 * Removal is by the node's name, so any attribute with that name is removed, whichever node
	 * instance was passed.
	 */
	public Attr removeAttributeNode(Attr oldAttr) throws DOMException {
		return (Attr)removeNamedItem(oldAttr.getNodeName());
	}

	public NodeList getElementsByTagName(String name) {
		return null;
	}

	public String getAttributeNS(String namespaceURI, String localName) {
		NodeImpl attribute = (NodeImpl)getNamedItemNS(namespaceURI, localName);
		if (attribute != null) {
			return attribute.value;
		}
		else {
			return null;
		}
	}

	/**
	 * The qualified name is split by the four-argument constructor into prefix and local name; the
	 * attribute is stored in namespace ordering.
	 */
	public void setAttributeNS(String namespaceURI, String qualifiedName, String value) throws DOMException {
		NodeImpl attribute = new NodeImpl(ownerDocument, Node.ATTRIBUTE_NODE, qualifiedName, namespaceURI);
		attribute.value = value;
		setNamedItemNS(attribute);
	}

	public void removeAttributeNS(String namespaceURI, String localName) throws DOMException {
		removeNamedItemNS(namespaceURI, localName);
	}

	public Attr getAttributeNodeNS(String namespaceURI, String localName) {
		return (Attr)getNamedItemNS(namespaceURI, localName);
	}

	public Attr setAttributeNodeNS(Attr newAttr) throws DOMException {
		return (Attr)setNamedItemNS(newAttr);
	}

	public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {
		return null;
	}

	/**
	 * In object mode this can create and store the attribute as a side effect of getNamedItem.
	 */
	public boolean hasAttribute(String name) {
		if (getNamedItem(name) == null) {
			return false;
		}
		else {
			return true;
		}
	}

	public boolean hasAttributeNS(String namespaceURI, String localName) {
		if (getNamedItemNS(namespaceURI, localName) == null) {
			return false;
		}
		else {
			return true;
		}
	}

	// Methods from ProcessingInstruction interface

	public String getTarget() {
		return name;
	}

	// Methods from Node

	public boolean isSupported(String feature, String version) {
		return true;
	}

	/**
	 * Reports whether the attribute tree exists; it is created on the first set and kept after
	 * removals.
	 */
	public boolean hasAttributes() {
		if (attributes == null) {
			return false;
		}
		else {
			return true;
		}
	}

	// Methods from DOM Level 3

	public String getBaseURI() {
		return null;
	}

	public short compareDocumentPosition(Node other) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "compareDocumentPosition");
	}

	/**
	 * Returns only this node's own value, not text gathered from its children.
	 */
	public String getTextContent() throws DOMException {
		return value;
	}

	public void setTextContent(String textContent) throws DOMException {
		this.value = textContent;
	}

	public boolean isSameNode(Node other) {
		return this == other;
	}

	public String lookupPrefix(String namespaceURI) {
		return null;
	}

	public boolean isDefaultNamespace(String namespaceURI) {
		return false;
	}

	public String lookupNamespaceURI(String prefix) {
		return null;
	}

	/**
	 * Equality here is identity, the same test as isSameNode.
	 */
	public boolean isEqualNode(Node arg) {
		return this == arg;
	}

	public Object getFeature(String feature, String version) {
		return null;
	}

	public Object setUserData(String key, Object data, UserDataHandler handler) {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setUserData");
	}

	public Object getUserData(String key) {
		return null;
	}

	public TypeInfo getSchemaTypeInfo() {
		return null;
	}

	public void setIdAttribute(String name, boolean isId) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setIdAttribute");
	}

	public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setIdAttributeNS");
	}

	public void setIdAttributeNode(Attr idAttr, boolean isId) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setIdAttributeNode");
	}

	public boolean isId() {
		return false;
	}

	public boolean isElementContentWhitespace() {
		return false;
	}

	public String getWholeText() {
		return value;
	}

	public Text replaceWholeText(String content) throws DOMException {
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "replaceWholeText");
	}
}
