package xlink;

import XMI.Locator;

import comm.DispletCommunication;
import comm.DispletList;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** Corresponds to a specific XLINK.
 * Only the href, target and label of the locators
 * are considered.
 */

public class XLink extends Container
{
	private static class XLinkMouseAdapter extends MouseAdapter {
		
		private XLink owner;

		public XLinkMouseAdapter(XLink xl) {
			this.owner = xl;
		}

		/**
		 * Any click opens the popup at the click point. At least one Locator must have been added,
		 * since that is where the popup is created.
		 */
		public void mouseClicked(MouseEvent e) {
			owner.showPopup(e.getX(), e.getY());
		}
	}

	private static class XLinkMouseMotionAdapter extends MouseMotionAdapter {
		
		private XLink owner;
		private Cursor hand;
		private Cursor def;
		private Cursor current;

		public XLinkMouseMotionAdapter(XLink xl) {
			this.owner = xl;
			hand = new Cursor(Cursor.HAND_CURSOR);
			def = new Cursor(Cursor.DEFAULT_CURSOR);
			current = def;
		}

		public void mouseMoved(MouseEvent e) {
			int x = e.getX();
			int y = e.getY();

			// Indexes bounds by event coordinates, so doLayout must have run and the point must
			// lie inside the component. The cursor changes only when moving between the text area
			// (1) and elsewhere (0).
			if(owner.bounds[x][y] == 1 && current == def) {
				current = hand;
				owner.setCursor(hand);
			}
			else if(owner.bounds[x][y] == 0 && current == hand) {
				current = def;
				owner.setCursor(def);
			}
		}
	}

	/* Listener for the popup menu */
	private class PopupMouseListener implements ActionListener {
		public PopupMouseListener() {}
		public void actionPerformed(ActionEvent e) {
			display(e.getActionCommand());
		}
	}

	/* Text characteristics */
	private final String FONT_NAME = "Verdana";
	private final int FONT_STYLE = Font.PLAIN;
	private final int FONT_SIZE = 12;
	private final Color FONT_COLOR = Color.black;
	
	/* Content producing by the XLink */
	private String text;

	private Font textFont = new Font(FONT_NAME, FONT_STYLE, FONT_SIZE);
	private Dimension textSize;

	/* active area, where the mouse cursor must be changed to "hand" */
	protected int[][] bounds;

	private String type;

	/* The object that contains the reference to the document */
	protected PopupMenu popup;

	/* Hashtable where labels are stored */
	private Hashtable labels = new Hashtable();
	
	/** Default constructor.
	 * Add mouse listener and mouse motion listener.
	 */
	public XLink() {
		super();
		addMouseListener(new XLinkMouseAdapter(this));
		addMouseMotionListener(new XLinkMouseMotionAdapter(this));
	}

	/** Set the xlink type. */
	public void setType(String type) {
		this.type = type;
	}

	/** Add an xlink Locator.
	 */
	public void add(Locator l) {
		String label = l.getLabel();
		Vector references = new Vector();

		// The popup is created with the first locator and attached to this container.
		if(popup == null) {
			popup = new PopupMenu();
			popup.addActionListener(new PopupMouseListener());
			super.add(popup);
		}

		// If references already exist, get them
		if(labels.containsKey(label)) {
			references = (Vector)labels.get(label);
		}
		else {
			// Otherwise, create a new labelled popup menu item
			MenuItem mi = new MenuItem(label);
			mi.setActionCommand(label);
			popup.add(mi);
		}

		// Add the reference
		references.addElement(l);
		labels.put(label, references);
	}

	/** Add the text content.
	 * @param o, String : the text content to display
	 */
	public void add(Object o) {
		// The argument must be a String. It is trimmed before being measured and drawn.
		text = ((String)o).trim();
		textSize = getStringPixelDimension(text, textFont);
	}

	/** Valid the bounds array.
	 */
	public void doLayout() {
		Rectangle r = getBounds();
		int x,y;

		// Bounds is rebuilt at the component size on every layout. The text rectangle from the
		// origin is marked 1 and the rest stays 0. Text must already be set and must fit inside
		// the component.
		bounds = new int[r.width][r.height];

		for(x=0; x<textSize.width; x++) {
			for(y=0; y<textSize.height; y++) {
				bounds[x][y] = 1;
			}
		}
	}

	/* Displays the document */
	protected void display(String label) {
		// Retrieve the related Locators labelled by 'label'
		Vector references = (Vector)labels.get(label);
		Enumeration elements = references.elements();
		Locator l;

		/* For each reference, display the related document */
		while(elements.hasMoreElements()) {
			l = (Locator)elements.nextElement();
	
			String href = l.getHref();
			String target = l.getTarget();
			// Without a target, the document opens in the current frame.
			if(target == null) target = "_self";
			
			// Retrieve the parent to use the AppletContext
			Applet parent = getParentApplet();
			
			// Handle specific java methods
			if(href.startsWith("java:")) {
				// Hrefs starting with java: call a displet method instead of opening a document.
				invokeMethod(href);
				continue;
			}
	
			// Get the file to display
			try {
				// Relative hrefs resolve against the applet's document base, so an Applet ancestor
				// is required. A malformed URL is logged, and the remaining locators are still
				// processed.
				URL url = new URL(parent.getDocumentBase(), href);
				parent.getAppletContext().showDocument(url, target);
			}
			catch(MalformedURLException e) {
				System.out.println("MalformedURLException: " + e.getMessage());
			}
		}
	}
	
	/* Invoke a specific method in the current context */
	private void invokeMethod(String url) {
		// get the displet name
		String displetName = url.substring(5, url.indexOf('.'));
		
		// get the method name
		String methodName = url.substring(url.indexOf('.')+1, url.indexOf('('));
		
		// get method parameters
		// Empty parentheses, with no quotes, give no parameters.
		String parameters = (url.indexOf('\'') < 0) ? "" : url.substring(url.indexOf('\'')+1, url.lastIndexOf('\''));
		// Parameters are the text between the first and last single quote, split on commas. E.g.
		// "java:code.show('A,B')" yields displet "code", method "show" and the String arguments
		// "A" and "B".
		StringTokenizer st = new StringTokenizer(parameters, ",");
		Object[] methodArgs = new Object[st.countTokens()];
		int i = 0;

		while(st.hasMoreTokens()) {
			methodArgs[i++] = st.nextToken();
		}
		
		// Get the displet
		DispletCommunication displet = DispletList.getDisplet(displetName);
		
		// Any failure, including an unknown displet or method or a wrong argument count, is
		// ignored without a message.
		try {
			// Retrieve the method to be invoke
			Method methods[] = displet.getClass().getMethods();
			Method method = null;
			
			for(int j = 0; j < methods.length; j++) {
				// Matches on name only; when several methods share the name, the last one listed
				// wins.
				if(methodName.equals(methods[j].getName())) method = methods[j];
			}
			
			method.invoke(displet, methodArgs);
		}
		catch(Exception f) {}
	}

	/** Show the popup menu at the right location.
	 */
	protected void showPopup(int x, int y) {
		popup.show(this, x, y);
	}

	public void update(Graphics g) {
		paint(g);
	}

	/** Paint the text content.
	 */
	public void paint(Graphics g) {
		g.setFont(textFont);
		g.setColor(FONT_COLOR);
		// The baseline is one pixel below the text height and the underline one pixel below that,
		// spanning the text width.
		g.drawString(text, 0, textSize.height+1);
		g.drawLine(0, textSize.height+2, textSize.width, textSize.height+2);
	}

 	/* Help method.
	 * Calculates dimension of a string.
	 */
	private Dimension getStringPixelDimension(String text, Font font) {
		FontMetrics fm = getFontMetrics(font);
		return new Dimension(fm.stringWidth(text), fm.getHeight());
	}

	/* Help method.
	 * Retrieve the parent applet.
	 * Used to get the AppletContext to be able to
	 * display the target document.
	 */
	private Applet getParentApplet() {
		Component parent;

		// Walks up the parents and yields null when no Applet encloses this link.
		for(parent = this; parent!=null; parent = parent.getParent()) {
			if(parent instanceof Applet) break;
		}

		return (Applet)parent;
	}
}
