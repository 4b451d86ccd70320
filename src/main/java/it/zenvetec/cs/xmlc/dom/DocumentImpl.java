/*
 * Document node that creates every other node kind as a NodeImpl owned by this document, passing
 * the node type and name and storing character data as the node value. It keeps a register, an Avl
 * keyed by id attribute value; registerElement and unregisterElement maintain it and
 * getElementById reads it. The document element is simply the first child. The DOM Level 3 members
 * return fixed values, do nothing, or throw NOT_SUPPORTED_ERR.
 */
package it.zenvetec.cs.xmlc.dom;

import it.zenvetec.cs.xmlc.container.Avl;
import it.zenvetec.cs.xmlc.container.AvlElement;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Memory model of a separate Document.
 */
public class DocumentImpl extends NodeImpl implements Document {

    /**
     * Filled only through registerElement, so an element that was never registered is not found by
     * getElementById.
     */
    private Avl nodeRegister;

    /**
     * A document has no owner, so null is passed as owner; both constructors must call init so the
     * register exists before any lookup.
     */
    DocumentImpl(String name) {
        super(null, Document.DOCUMENT_NODE, "#document", name);
        init();
    }

    DocumentImpl() {
        super(null, Document.DOCUMENT_NODE, "#document");
        init();
    }

    private void init() {
        nodeRegister = new Avl();
    }

    public DocumentType getDoctype() {
        return null;
    }

    /**
     * Relies on the root element being the first child, which is where
     * DOMImplementationImpl.createDocument appends it.
     */
    public Element getDocumentElement() {
        return (Element) getFirstChild();
    }

    public Element createElement(String tagName)
        throws DOMException {
        return new NodeImpl(this, ELEMENT_NODE, tagName);
    }

    public DocumentFragment createDocumentFragment() {
        return new NodeImpl
            (this, DOCUMENT_FRAGMENT_NODE, "#document-fragment");
    }

    /**
     * Text, comment and CDATA nodes differ only in type and fixed name; their data is kept as the
     * node value.
     */
    public Text createTextNode(String data) {
        NodeImpl nl = new NodeImpl(this, TEXT_NODE, "#text");
        nl.setNodeValue(data);
        return nl;
    }

    public Comment createComment(String data) {
        NodeImpl nl = new NodeImpl(this, COMMENT_NODE, "#comment");
        nl.setNodeValue(data);
        return nl;
    }

    public CDATASection createCDATASection(String data)
        throws DOMException {
        NodeImpl nl = new NodeImpl(this, CDATA_SECTION_NODE, "#cdata-section");
        nl.setNodeValue(data);
        return nl;
    }

    /**
     * The target is stored as the node name and the data as its value.
     */
    public ProcessingInstruction createProcessingInstruction(String target, String data)
        throws DOMException {
        NodeImpl nl = new NodeImpl(this, PROCESSING_INSTRUCTION_NODE, target);
        nl.setNodeValue(data);
        return nl;
    }

    public Attr createAttribute(String name)
        throws DOMException {
        return new NodeImpl(this, ATTRIBUTE_NODE, name);
    }

    public EntityReference createEntityReference(String name)
        throws DOMException {
        return new NodeImpl(this, ENTITY_REFERENCE_NODE, name);
    }

    public Element createElementNS(String namespaceURI, String qualifiedName) {
        return new NodeImpl(this, ELEMENT_NODE, qualifiedName, namespaceURI);
    }

    public Attr createAttributeNS(String namespaceURI, String qualifiedName)
        throws DOMException {
        return new NodeImpl(this, ATTRIBUTE_NODE, qualifiedName, namespaceURI);
    }

    /**
     * An unknown id gives null; a hit is unwrapped through getElementValue to the stored node.
     */
    public Element getElementById(String elementId) {
        AvlElement registered = nodeRegister.getNamed(elementId);
        return registered != null ? (Element) registered.getElementValue() : null;
    }

    /**
     * The attribute name comes from getIdAttribute for this node; when getAttribute returns null,
     * nothing is registered.
     */
    void registerElement(NodeImpl node) {
        String id = node.getAttribute(getIdAttribute(node));
        if (id != null) {
            nodeRegister.addNamed(id, node);
        }
    }

    /**
     * Mirrors registerElement: the id is read again and, when present, the node itself is removed
     * from the register.
     */
    void unregisterElement(NodeImpl node) {
        String id = node.getAttribute(getIdAttribute(node));
        if (id != null) {
            nodeRegister.remove(node);
        }
    }

    // Methods from DOM Level 3

    public String getInputEncoding() {
        return null;
    }

    public String getXmlEncoding() {
        return null;
    }

    public boolean getXmlStandalone() {
        return false;
    }

    /**
     * Setters that would change the document throw NOT_SUPPORTED_ERR with the method name as the
     * message; setStrictErrorChecking, setDocumentURI and normalizeDocument do nothing.
     */
    public void setXmlStandalone(boolean xmlStandalone) throws DOMException {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setXmlStandalone");
    }

    public String getXmlVersion() {
        return "1.0";
    }

    public void setXmlVersion(String xmlVersion) throws DOMException {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "setXmlVersion");
    }

    public boolean getStrictErrorChecking() {
        return false;
    }

    public void setStrictErrorChecking(boolean strictErrorChecking) {
    }

    public String getDocumentURI() {
        return null;
    }

    public void setDocumentURI(String documentURI) {
    }

    /**
     * adoptNode and renameNode are unsupported and throw on every call.
     */
    public Node adoptNode(Node source) throws DOMException {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "adoptNode");
    }

    public DOMConfiguration getDomConfig() {
        return null;
    }

    public void normalizeDocument() {
    }

    public Node renameNode(Node n, String namespaceURI, String qualifiedName) throws DOMException {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "renameNode");
    }
}
