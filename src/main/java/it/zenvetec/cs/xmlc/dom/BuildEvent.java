/*
 * Event whose source is the ObjectBuilder that raised it; getObjectBuilder casts it back.
 */
package it.zenvetec.cs.xmlc.dom;

import java.util.EventObject;

public class BuildEvent extends EventObject {

    public BuildEvent(ObjectBuilder sender) {
        super(sender);
    }

    public ObjectBuilder getObjectBuilder() {
        return (ObjectBuilder)source;
    }
}
