/*
 * Listener interface whose single method, objectChanged, receives a BuildEvent.
 */
package it.zenvetec.cs.xmlc.dom;

import java.util.EventListener;

public interface BuildListener extends EventListener {

    void objectChanged(BuildEvent objectEvent);
}
