/*
 * Callback for events a Dynamic forwards, named by listener method.
 */
package it.zenvetec.cs.xmlc.dynamic;

import java.util.EventObject;

public interface DynamicListener{

    public void handleEvent(String event,EventObject eo);
    
}
