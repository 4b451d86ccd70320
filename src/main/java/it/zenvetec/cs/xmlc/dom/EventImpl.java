/*
 * Mutable DOM event that holds its type, flags, target, current node and phase, with the timestamp
 * taken at construction. stopPropagation and preventDefault only set flags, which package code
 * reads back through isStopped and isCancelled. Target, current node and phase are set from
 * outside through setTarget, setCurrentNode and setEventPhase.
 */
package it.zenvetec.cs.xmlc.dom;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

class EventImpl implements Event {

	private String type;
	private EventTarget target;
	private Node current;
	private short phase;
	private boolean bubble, cancelable;
	/**
	 * Fixed at construction; initEvent does not reset it.
	 */
	private long timeStamp = System.currentTimeMillis();
	private boolean stopped, cancelled;

	EventImpl(String type, boolean bubble, boolean cancelable) {
		initEvent(type, bubble, cancelable);
	}

	public String getType() {
		return type;
	}

	public EventTarget getTarget() {
		return target;
	}

	public Node getCurrentNode() {
		return current;
	}

	public short getEventPhase() {
		return phase;
	}

	public boolean getBubbles() {
		return bubble;
	}

	public boolean getCancelable() {
		return cancelable;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void stopPropagation() {
		stopped = true;
	}

	public void preventDefault() {
		cancelled = true;
	}

	/**
	 * Changes only the type and the two flags; target, phase, and the stopped and cancelled states
	 * keep their values.
	 */
	public void initEvent(String type, boolean bubbles, boolean cancelable) {
		this.type = type;
		this.bubble = bubbles;
		this.cancelable = cancelable;
	}

	public void setTarget(EventTarget target) {
		this.target = target;
	}

	void setCurrentNode(Node current) {
		this.current = current;
	}

	void setEventPhase(short phase) {
		this.phase = phase;
	}

	boolean isStopped() {
		return stopped;
	}

	boolean isCancelled() {
		return cancelled;
	}

    /**
     * Reports the node being visited, as getCurrentNode does; getTarget gives the event target.
     */
    public EventTarget getCurrentTarget() {
        return (EventTarget) current;
    }
}
