/*
 * Event that also carries a java.util.EventObject, given at construction and returned unchanged by
 * getEventObject.
 */
package it.zenvetec.cs.xmlc.dom;

import java.util.EventObject;

public class XmlcEvent extends EventImpl {

	private EventObject event;

	XmlcEvent(String type, EventObject event, boolean bubble,
			boolean cancelable) {

		super(type, bubble, cancelable);

		this.event = event;
	}

	/**
	 * Return the wrapped <code>EventObject</code>.
	 */
	public EventObject getEventObject() {
		return event;
	}
}
