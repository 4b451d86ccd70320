/*
 * Shows the shared Dictionary of UML model elements in an AWT panel: a main list of entries on the
 * left, a links list beneath it, and on the right one detail view at a time, chosen by six
 * buttons. Nearly all state is static, so the lists, text areas, buttons and parallel id vectors
 * are shared by every instance. doLayout fills the main list once from the Dictionary. Item,
 * action and mouse events then move the selection and refresh the details. nodeClicked lets a
 * caller select an entry by its id.
 */
package XMI;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.ModelElement;
import UML.Semantic.ModelManagement.Model;

import comm.DispletCommunication;
import comm.DispletList;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Content extends Container implements ActionListener,ItemListener, DispletCommunication {

	
	/**
	 * Ids in main-list row order: row n of list shows the element whose id is element n here.
	 */
	public static Vector listId = new Vector();
	/**
	 * Reverse of listId, mapping each id to its Integer row so nodeClicked finds a row without
	 * scanning.
	 */
	public static Hashtable hashId = new Hashtable();
	
	/**
	 * Each vector pairs row by row with the list of the same prefix; the mouse handler reads
	 * linkId entries as href strings and the others as Integer rows of the main list.
	 */
	public static Vector linkId = new Vector();
	public static Vector relationsId = new Vector();
	public static Vector attributesId = new Vector();
	public static Vector operationsId = new Vector();
	public static Vector parametersId = new Vector();
	public static Vector checkId = new Vector();
	
	/**
	 * Set by itemStateChanged to the sub-list last selected and its id vector; currentIndex holds
	 * the row from the latest item event of any list.
	 */
	public static List currentList;
	public static Vector currentId;
	public static int currentIndex;
	/**
	 * Main-list row whose details are shown; the view buttons reselect it so switching views keeps
	 * the highlight.
	 */
	public static int listIndex;
	
	public static List list = new List();
	public static List linkList = new List();
	public static List relationsList = new List();
	public static List attributesList = new List();
	public static List operationsList = new List();
	public static List parametersList = new List();
	public static List checkList = new List();
	/**
	 * Text area for the General view; element getInfo methods append to it, as Model does.
	 */
	public static TextArea ta = new TextArea();
	public static TextArea check = new TextArea();
	public static Label dictionaryLabel = new Label();	
	public static Label linkLabel = new Label();
	public static Label detailsLabel = new Label();
	public static Button generalBt = new Button();
	public static Button relationsBt = new Button();
	public static Button attributesBt = new Button();
	public static Button operationsBt = new Button();
	public static Button parametersBt = new Button();
	public static Button checkBt = new Button();
	
	public static Font defaultFont;
	public static Font emphFont;

	/**
	 * actionPerformed compares these by reference, which works because a button's action event
	 * carries the same String object given to setActionCommand.
	 */
	static final String SHOW_GENERAL       = "show_general";
	static final String SHOW_RELATIONS     = "show_relations";
	static final String SHOW_ATTRIBUTES   = "show_attributes";
	static final String SHOW_OPERATIONS   = "show_operations";
	static final String SHOW_PARAMETERS = "show_parameters";
	static final String SHOW_CHECK 			= "show_check";

	/**
	 * Maps an href to the window name display opens it in; hrefs not found here open in a window
	 * named "new".
	 */
	public static Hashtable titleSet = new Hashtable();

	public Content() {
		
		// Static but assigned here, so each new Content replaces the shared fonts.
		defaultFont = new Font("dialog", Font.PLAIN, 9);
		emphFont = new Font("dialog", Font.BOLD, 9);

		// Dictionary label
		dictionaryLabel.setFont(emphFont);
		dictionaryLabel.setText("Data Dictionary");
		// Container has no layout manager by default, so the explicit locations and sizes set here
		// stay as given.
		dictionaryLabel.setLocation(5, 0);
		dictionaryLabel.setSize(200, 20);
		add(dictionaryLabel);
		
		// Dictionary list
		list.setFont(defaultFont);
		list.setLocation(5, 20);
		list.setSize(200, 125);
		list.addActionListener(this);
		list.addItemListener(this);
		add(list);
		
		// Links label
		linkLabel.setFont(emphFont);
		linkLabel.setText("Links");
		linkLabel.setLocation(5, 150);
		linkLabel.setSize(200, 20);
		add(linkLabel);
		
		// Links list
		linkList.setFont(defaultFont);
		linkList.setLocation(5, 170);
		linkList.setSize(200, 50);
		linkList.addItemListener(this);
		add(linkList);
		
		// Data details label
		detailsLabel.setFont(emphFont);
		detailsLabel.setText("Data details");
		detailsLabel.setLocation(215, 0);
		detailsLabel.setSize(310, 20);
		add(detailsLabel);
		
		// textarea to view all data
		ta.setFont(defaultFont);
		// ta and the four detail lists below all occupy the same 240 by 125 rectangle at (215,20);
		// show keeps only one of them visible.
		ta.setLocation(215, 20);
		ta.setSize(240, 125);
		ta.setEditable(false);
		add(ta);

		// Relations list
		relationsList.setFont(defaultFont);
		relationsList.setLocation(215, 20);
		relationsList.setSize(240, 125);
		relationsList.addActionListener(this);
		relationsList.addItemListener(this);
		add(relationsList);
		relationsList.setVisible(false);
		
		// Attributes list
		attributesList.setFont(defaultFont);
		attributesList.setLocation(215, 20);
		attributesList.setSize(240, 125);
		attributesList.addActionListener(this);
		attributesList.addItemListener(this);
		add(attributesList);
		attributesList.setVisible(false);		
	
		// Operations list
		operationsList.setFont(defaultFont);
		operationsList.setLocation(215, 20);
		operationsList.setSize(240, 125);
		operationsList.addActionListener(this);
		operationsList.addItemListener(this);
		add(operationsList);
		operationsList.setVisible(false);		
		
		// Parameters list
		parametersList.setFont(defaultFont);
		parametersList.setLocation(215, 20);
		parametersList.setSize(240, 125);
		parametersList.addActionListener(this);
		parametersList.addItemListener(this);
		add(parametersList);
		parametersList.setVisible(false);		
	
		// check list
		check.setFont(defaultFont);
		// check (70 high) and checkList beneath it at y 90 split the same detail area and are
		// shown together.
		check.setLocation(215, 20);
		check.setSize(240, 70);
		check.setEditable(false);
		add(check);
		check.setVisible(false);
		
		checkList.setFont(defaultFont);
		checkList.setLocation(215, 90);
		checkList.setSize(240, 50);
		checkList.addActionListener(this);
		checkList.addItemListener(this);
		add(checkList);
		checkList.setVisible(false);

		generalBt.setLabel("General");
		// General starts enabled and drawn black on white, the look invertButton gives the active
		// view; the other buttons start disabled.
		generalBt.setBackground(Color.black);
		generalBt.setForeground(Color.white);
		generalBt.setFont(defaultFont);
		generalBt.setLocation(215, 150);
		generalBt.setSize(70, 20);
		generalBt.setActionCommand(SHOW_GENERAL);
		generalBt.addActionListener(this);
		generalBt.setEnabled(true);
		add(generalBt);
		
		relationsBt.setLabel("Relations");
		relationsBt.setFont(defaultFont);
		relationsBt.setLocation(295, 150);
		relationsBt.setSize(70, 20);
		relationsBt.setActionCommand(SHOW_RELATIONS);
		relationsBt.addActionListener(this);
		relationsBt.setEnabled(false);
		add(relationsBt);

		attributesBt.setLabel("Attributes");
		attributesBt.setFont(defaultFont);
		attributesBt.setLocation(375, 150);
		attributesBt.setSize(70, 20);
		attributesBt.setActionCommand(SHOW_ATTRIBUTES);
		attributesBt.addActionListener(this);
		attributesBt.setEnabled(false);
		add(attributesBt);
		
		operationsBt.setLabel("Operations");
		operationsBt.setFont(defaultFont);
		operationsBt.setLocation(215, 175);
		operationsBt.setSize(70, 20);
		operationsBt.setActionCommand(SHOW_OPERATIONS);
		operationsBt.addActionListener(this);
		operationsBt.setEnabled(false);
		add(operationsBt);

		parametersBt.setLabel("Parameters");
		parametersBt.setFont(defaultFont);
		parametersBt.setLocation(295, 175);
		parametersBt.setSize(70, 20);
		parametersBt.setActionCommand(SHOW_PARAMETERS);
		parametersBt.addActionListener(this);
		parametersBt.setEnabled(false);
		add(parametersBt);

		checkBt.setLabel("Check");
		checkBt.setFont(defaultFont);
		checkBt.setLocation(375, 175);
		checkBt.setSize(70, 20);
		checkBt.setActionCommand(SHOW_CHECK);
		checkBt.addActionListener(this);
		checkBt.setEnabled(false);
		add(checkBt);

		addMouseAdapter();
		
		DispletList.register("dictionary", this);
			
	}
	
	
	/**
	 * One shared click handler goes on the six sub-lists but not on the main list, whose
	 * selections arrive through itemStateChanged.
	 */
	public void addMouseAdapter() {
		
		// A click on a sub-list row follows it: link rows open their href, and other rows select
		// the matching dictionary row and show its details. The bound checks skip rows that have
		// no entry.
		MouseAdapter ma = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The list's own item event may come after the click, so the clicked row is
				// taken from the list first.
				List l = (List) e.getSource();
				if(l.getSelectedIndex() < 0) return;
				itemStateChanged(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, new Integer(l.getSelectedIndex()), ItemEvent.SELECTED));
				if(currentList==linkList) {
					if(currentIndex < currentId.size()) { 
						// Link rows hold an href, which display opens in the browser.
						String h = (String) currentId.elementAt(currentIndex);
						display(h);
					}
				}
				else {
					if(currentIndex < currentId.size()) {
						// Other sub-lists hold the Integer row of the main list that the clicked
						// row refers to.
						Integer i = (Integer) currentId.elementAt(currentIndex);
						list.select(i.intValue());												
						// select fires no item event, so the row's details and listIndex follow here.
						itemStateChanged(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
					}
				}
			}
		};

		linkList.addMouseListener(ma);
		relationsList.addMouseListener(ma);
		attributesList.addMouseListener(ma);
		operationsList.addMouseListener(ma);
		parametersList.addMouseListener(ma);
		checkList.addMouseListener(ma);
		
	}
	
	// This method makes visible (hiding others) the selected function
	// invoked as show
	public static void show( Component c) {
		
		// Hides all seven detail components before showing c; check and checkList are paired, so
		// passing either shows both.
		ta.setVisible(false);
		relationsList.setVisible(false);
		attributesList.setVisible(false);
		operationsList.setVisible(false);
		parametersList.setVisible(false);
		checkList.setVisible(false);
		check.setVisible(false);
		c.setVisible(true);
		if(c == check) checkList.setVisible(true);
		else
			if(c == checkList) check.setVisible(true);

	}

	// This method changes the color of buttons according to the current
	// button active
	public static void invertButton( Button bu) {
		
		// Resets all six buttons to idle colours so that only bu is left drawn black on white.
		generalBt.setBackground(Color.lightGray);
		generalBt.setForeground(Color.black);
		relationsBt.setBackground(Color.lightGray);
		relationsBt.setForeground(Color.black);
		attributesBt.setBackground(Color.lightGray);
		attributesBt.setForeground(Color.black);
		operationsBt.setBackground(Color.lightGray);
		operationsBt.setForeground(Color.black);
		parametersBt.setBackground(Color.lightGray);
		parametersBt.setForeground(Color.black);
		checkBt.setBackground(Color.lightGray);
		checkBt.setForeground(Color.black);
		
		bu.setBackground(Color.black);
		bu.setForeground(Color.white);
		
		return;
		
	}

	public void actionPerformed(ActionEvent e) {
		
		
		// Lists also send action events on double-click with the item text as command; that
		// matches none of these constants, so such events do nothing here.
		String name = e.getActionCommand();

		if (name == SHOW_GENERAL) {
			show( ta );
			invertButton(generalBt);
			// Reselecting listIndex keeps the main row highlighted after the button click.
			list.select(listIndex);
		}
		else 
		if (name == SHOW_RELATIONS) {
			show( relationsList );
			invertButton(relationsBt);
			list.select(listIndex);
		}
		else 
		if (name == SHOW_ATTRIBUTES) {
			show(attributesList);
			invertButton(attributesBt);
			list.select(listIndex);
		}
		else 
		if (name == SHOW_OPERATIONS) {
			show(operationsList);
			invertButton(operationsBt);
			list.select(listIndex);
		}
		else 
		if (name == SHOW_PARAMETERS) {
			show(parametersList);
			invertButton(parametersBt);
			list.select(listIndex);
		}
		else 
		if (name == SHOW_CHECK) {
			// Previous results are cleared first, because check only appends.
			check.setText("");
			checkList.removeAll();
			show( check );
			invertButton(checkBt);
			list.select(listIndex);
			// Runs the check on the element of the last selected main row; an id with no
			// Dictionary entry leaves the view empty.
			String id = (String) listId.elementAt(listIndex);
			Object me = Dictionary.get(id);
			if(me!=null)
				check(me);
		}

	}	
		 

	/**
	 * Handles item events from all seven lists, including those built by the mouse handler. Every
	 * event records currentIndex; main-list selections show details, while sub-list selections
	 * only record which list and id vector the following click uses.
	 */
	public void itemStateChanged(ItemEvent e) {

		List l = (List) e.getItemSelectable();
		// The item is the Integer row index of the selected entry.
		int i = ((Integer) e.getItem()).intValue();
		currentIndex = i;
		
		if(l == list) {
			if(e.getStateChange()==ItemEvent.SELECTED) {
				// Rows past the end of listId are ignored; for a known row listIndex is updated
				// even when the Dictionary has no element for the id.
				if(i < listId.size()) { 
					String id = (String) listId.elementAt(i); 
					Object o = Dictionary.get(id); 					
					if(o!=null)
						getInfo(o);					
					listIndex = i;
				}
			}
		}
		else
		if(l == linkList) {
			if(e.getStateChange()==ItemEvent.SELECTED) {				
					currentList = linkList;
					currentId = linkId;
			}
		}
		else
		if(l == relationsList) {
			if(e.getStateChange()==ItemEvent.SELECTED) {				
				currentList = relationsList;
				currentId = relationsId;
			}
		}
		else
		if(l == attributesList) {
			if(e.getStateChange()==ItemEvent.SELECTED) {				
				currentId = attributesId;
				currentList = attributesList;
			}
		}
		else
		if(l == operationsList) {
			if(e.getStateChange()==ItemEvent.SELECTED) {				
				currentId = operationsId;
				currentList = operationsList;
			}
		}
		else
		if(l == parametersList) {
			if(e.getStateChange()==ItemEvent.SELECTED) {				
				currentId = parametersId;
				currentList = parametersList;
			}
		}
		else
		if(l == checkList) {
			if(e.getStateChange()==ItemEvent.SELECTED) {				
				currentId = checkId;
				currentList = checkList;
			}
		}

				
	}

	/**
	 * Only ModelElement objects can describe themselves; any other object shows nothing.
	 */
	public void getInfo(Object o) {
		
		if(o instanceof ModelElement) 
			((ModelElement) o).getInfo();
		
	}	

	/**
	 * Appends a pass or fail line, then the element's warnings and errors, to the check area.
	 */
	public void check(Object o) {
		
		if(o instanceof ModelElement) {
			if(((ModelElement) o).check())
				check.append("Check successful!\n---\n" );
			else
				check.append("Check failed!\n---\n");
			check.append("Warnings: " + ((ModelElement) o).getWarnings() + "\nErrors: " + ((ModelElement) o).getErrors());
		}
		
	}	

	// This method adds a UML ModelElement in the Dictionary
	public void add(ModelElement element) {
		// Elements without an id are not stored, since the Dictionary is keyed by id; the Model
		// overload keeps the same rule.
		if(element.getId()!=null)
			Dictionary.put(element.getId(), element);
	}

	// This method adds a UML Model in the Dictionary
	public void add(Model m) {
		if(m.getId()!=null)
			Dictionary.put(m.getId(), m);
	}

	// This method fills up the data Dictionary according to current content
	// of the Dictionary
	private boolean doLayout = true;
	/**
	 * AWT calls doLayout when the container is validated; the flag limits filling to the first
	 * call, so entries put in the Dictionary later do not appear. Rows follow the Dictionary's
	 * enumeration order.
	 */
	public void doLayout() {
		
		if(doLayout) {
			Enumeration e = Dictionary.elements();		
			list.removeAll();
			while(e.hasMoreElements()) {
				ModelElement o = (ModelElement) e.nextElement();
				list.addItem(o.getVisibilitySymbol() + " " + o.getElementType() + " " + o.getIdentification());
				// A row's index is the size of listId before its id is appended, so row, listId
				// position and hashId value agree: the first element gets 0, the second 1.
				int i = listId.size();
				o.setIndex(i);
				listId.addElement(o.getId());
				hashId.put(o.getId(), new Integer(i));
			}
			// Places the count at the very start of ta, ahead of any text already there.
			ta.insert("Elements in dictionary: " + listId.size(),0);
			doLayout = false;
		}
	}

	/**
	 * Resolves h against the document base of the enclosing applet and asks the browser to show
	 * it.
	 */
	protected void display(String h) {

		// Find the enclosing applet to resolve the URL against
		Component c;
		// Walks up the parents until an Applet is found; outside an applet c ends as null and
		// nothing opens.
		for (c = this; c != null && !(c instanceof Applet);
				   c = c.getParent()) ;

		if (c != null) {
			Applet applet = (Applet)c;
			try {
				URL url = new URL(applet.getDocumentBase(), h);
				// A title registered for this href names the target window; otherwise a window
				// named "new" is used.
				String t = (String) titleSet.get(h);
				if(t!=null)		
					applet.getAppletContext().showDocument(url, t);
				else
					applet.getAppletContext().showDocument(url, "new");
				
			} catch (Exception e) { }
		}		
	}	
	
	public void printString(String s) {
		// Writes the string to standard output with an "XMI: printString" prefix.
		System.out.println("XMI: printString: string = " + s);
	}
	
	/**
	 * Selects the entry with id s as if the user had picked it: shows its details, highlights the
	 * row and records listIndex, because list.select fires no item event. Ids not in hashId are
	 * ignored.
	 */
	public void nodeClicked(String s) {
		Integer i = (Integer) hashId.get(s);
		if(i!=null) {
			
			int index = i.intValue();
			String id = (String) listId.elementAt(index);			
			Object o = Dictionary.get(id); 					
			if(o!=null)
				getInfo(o);
			list.select(index);
			listIndex = index;
		}
	}

}
