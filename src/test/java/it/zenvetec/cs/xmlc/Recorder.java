package it.zenvetec.cs.xmlc;

import java.awt.Button;
import java.awt.Panel;
import java.util.Vector;

/** A container that records which add(...) overload each call reached. */
public class Recorder extends Panel {
    public final Vector calls = new Vector();

    public void add(Object o) { calls.addElement(o); }
    public void add(Button b) { calls.addElement("Button:" + b.getLabel()); super.add(b); }
}
