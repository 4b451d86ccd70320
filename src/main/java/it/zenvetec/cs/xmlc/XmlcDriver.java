package it.zenvetec.cs.xmlc;

import it.zenvetec.cs.xmlc.container.XMLCList;
import it.zenvetec.cs.xmlc.dom.BuildEvent;
import it.zenvetec.cs.xmlc.dom.BuildListener;
import it.zenvetec.cs.xmlc.dom.DOMImplementationImpl;
import it.zenvetec.cs.xmlc.dom.ObjectBuilder;

import java.util.Enumeration;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * The Handler for XML.
 */
public class XmlcDriver
	implements DocumentHandler, BuildListener
{

	/**
	 * Document.
	 */
	private Document doc;

	/**
	 * Current parent element.
	 */
	private Node parent;

	/**
	 * Text of the current run, collected until the next tag.
	 */
	private StringBuffer text = new StringBuffer();

	/**
	 * DOM implementation.
	 */
	private DOMImplementationImpl domImpl = new DOMImplementationImpl();

	/**
	 * Build listeners
	 */
	private XMLCList buildListener = new XMLCList();

	/**
	 * Constructor.
	 */
	public XmlcDriver()
	{
	}

	/**
	 * Get the Object.
	 * @return The object.
	 */
	public Object getObject() {
		// Requires at least one parsed element, and the root element must be an ObjectBuilder.
		return ((ObjectBuilder)doc.getDocumentElement()).getObject();
	}
	
	/**
	 * Add a Build Listener.
	 * @param listener The listener.
	 */
	public void addBuildListener(BuildListener listener)
	{
		if (buildListener == null)
			buildListener = new XMLCList();

		buildListener.add(listener);
	}

	/**
	 * Remove a Build Listener.
	 * @param listener The listener.
	 */
	public void removeBuildListener(BuildListener listener)
	{
		buildListener.remove(listener);
	}

	/**
	 * Object changed.
	 * @param event The event.
	 */
	public void objectChanged(BuildEvent event)
	{
		if (buildListener != null) {

			Enumeration e = buildListener.elements();

			while (e.hasMoreElements())
				((BuildListener)e.nextElement()).objectChanged(event);
		}
	}
	
	/**
	 * Receive an object for locating the origin of SAX document events.
	 * @param locator The locator.
	 */
	public void setDocumentLocator(Locator locator)
	{
	}
	
	/**
	 * Receive notification of ignorable whitespace in element content.
	 * @param ch The characters.
	 * @param start	The start position in the character array.
	 * @param length The number of characters to use from the character array.
	 */
	public void ignorableWhitespace(char ch[], int start, int length)
	{
	}
	
	/**
	 * Receive notification of a processing instruction.
	 * @param target The processing instruction target.
	 * @param data The processing instruction data.
	 */
	public void processingInstruction(String target, String data)
	{
	}
	
	/**
	 * Receive notification of the beginning of a document.
	 */
	public void startDocument()
	{
		// Each parse starts a new document, and the previous tree is dropped.
		doc = null;
		parent = null;
		text.setLength(0);
	}
	
	/**
	 * Receive notification of the end of a document.
	 */
	public void endDocument()
	{
		parent  = null;
	}
	
	/**
	 * Receive notification of the beginning of an element.
	 * @param name The element type name.
	 * @param attrs The specified or defaulted attributes.
	 * @exception org.xml.sax.SAXException Any SAX exception, possible
	 *			wrapping another exception.
	 */
	public void startElement(String name, AttributeList attrs)
 		throws SAXException
	{
		try {
			Element element;

			appendText();
			if (doc == null) {

				// The first element creates the document and becomes its root. Only the root gets
				// this driver as build listener and object mode, so build events reach listeners
				// through it alone.
				doc = domImpl.createDocument(null, name, null);
				element = doc.getDocumentElement();

				for (int i = 0; i < attrs.getLength(); i++)
					element.setAttribute(attrs.getName(i), attrs.getValue(i));

				((ObjectBuilder)element).addBuildListener(this);
				((ObjectBuilder)element).setObjectMode(true);

			} else {
			
				element = doc.createElement(name);

				for (int i = 0; i < attrs.getLength(); i++)
					element.setAttribute(attrs.getName(i), attrs.getValue(i));

				// parent is the most recently opened element, so the new element is nested inside
				// it.
				parent.appendChild(element);
			}
		
			parent = element;
		} catch (DOMException exc) {
			// Wrapped so that a DOM error aborts the parse through the SAX contract.
			throw new SAXException(exc);
		}
	}
	
	/**
	 * Receive notification of the end of an element.
	 * @param name The element type name.
	 */
	public void endElement(String name)
		throws SAXException
	{
		appendText();
		// Closing the root element leaves parent at the Document node.
		parent = parent.getParentNode();
	}

	/**
	 * Receive notification of character data inside an element.
	 * @param ch The characters.
	 * @param start	The start position in the character array.
     * @param length The number of characters to use from the character array.
     * @exception org.xml.sax.SAXException Any SAX exception, possible wrapping another exception.
     */
    public void characters(char[] ch, int start, int length)
    	throws SAXException
    {
		// A parser may split one text run over several calls, so the pieces are collected and
		// the run becomes one text node at the next tag. Whitespace reported here is kept as text.
		text.append(ch, start, length);
	}

	/**
	 * Append the collected text run, if any, to the current element as one text node.
	 * @exception org.xml.sax.SAXException Wraps a DOM error.
	 */
	private void appendText()
		throws SAXException
	{
		if (text.length() == 0)
			return;
		try {
			parent.appendChild(doc.createTextNode(text.toString()));
			text.setLength(0);
		} catch (DOMException exc) {
			throw new SAXException(exc);
		}
	}
	
}
