package UML.Code;

import comm.DispletCommunication;
import comm.DispletList;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

/** Container showing the source Java code once a class or an interface is selected
from a list of those */
public class Source extends Container implements ItemListener, DispletCommunication {

	/** font parameters */
	private final String FONT_NAME = "dialog";
	private final int FONT_STYLE = Font.PLAIN, FONT_SIZE = 9;
	private Font textFont = new Font(FONT_NAME, FONT_STYLE, FONT_SIZE);
	/** the panel where the code is shown */
	private CodePanel ta;
	/** list of classes */
	private List list;
	/** Hashtables matching UUIDs and names with indexes */
	private Hashtable uuids = new Hashtable (), names = new Hashtable ();
	/** the objects representing the current system and their generated code */
	private Vector classes = new Vector (), codeTable = new Vector ();
	/** parameters concerning layout setting */
	private boolean layoutDone = false;
	private int nextId;

	public Source() {
		this.ta = new CodePanel();
		ta.setFont(textFont);
		ta.setLocation(135, 5);
		this.list = new List ();
		list.setLocation (5, 5);
		list.setFont(textFont);
		DispletList.register("code", this);
	}

	public void itemStateChanged(ItemEvent ie) {
		// For a java.awt.List the item is an Integer index. It lines up with codeTable because
		// doLayout appends to both together.
		int index = ((Integer)ie.getItem()).intValue();
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			ta.setText ((String)codeTable.elementAt(index));
		}
	}

	/** adds a class of the current system */
	public void add(Class c) {
		classes.addElement(c);
		// The UUID maps to a position in classes. This holds because nextId grows in step with
		// each append.
		uuids.put(c.getXmiUuid(), new Integer(nextId++));
	}

	/** adds an interface of the current system */
	public void add(Interface i) {
		classes.addElement(i);
		uuids.put(i.getXmiUuid(), new Integer(nextId++));
	}

	/** method redefined to set the right position and size of the panels */
	public void doLayout() {
		// The list listener and the children are added only once, and they are sized from the
		// first layout.
		if (!layoutDone) {
			Dimension d = getSize();
			list.setSize (130, d.height - 10);
			list.addItemListener(this);
			add(list);
			ta.setSize (d.width - 140, d.height - 10);
			add(ta);
			layoutDone = true;
		}
		//Add the classes in the list
		for (int i = 0; i < classes.size(); i++) {
			Class cl = (Class)classes.elementAt(i);
			if (!names.containsKey(cl.getName())) {
				// The name maps to its row in the list, which is also its place in codeTable.
				names.put(cl.getName(), new Integer(codeTable.size()));
				// The code is generated once and cached.
				codeTable.addElement(cl.getCode());
				list.add(cl.getName());
			}
		}
	}
	public void printString(String s) {
		System.out.println("UML.Code.Source: printString: string = " + s);
	}
	public void nodeClicked(String uuid) {
		if (uuids.containsKey(uuid)) {
			int classIndex = ((Integer)uuids.get(uuid)).intValue();
			Class c = (Class)classes.elementAt(classIndex);
			// The class must already have been listed by doLayout, otherwise names has no entry
			// for it.
			int row = ((Integer)names.get(c.getName())).intValue();
			list.select(row);
			ta.setText ((String)codeTable.elementAt(row));
		}
	}
}
