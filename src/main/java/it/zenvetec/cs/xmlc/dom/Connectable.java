/*
 * Two-method contract: connect, which is given a DOM Node, and disconnect.
 */
package it.zenvetec.cs.xmlc.dom;

import org.w3c.dom.Node;

public interface Connectable {

    void connect(Node node);

    void disconnect();

}
