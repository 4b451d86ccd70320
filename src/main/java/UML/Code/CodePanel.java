/*
 * Shows generated code in a CodeText canvas placed at the panel's origin with no layout manager.
 * setText measures the text, adds a vertical or horizontal scrollbar only when the text is larger
 * than the panel on that axis, and hands over the keyword table. Scrolling moves the canvas to
 * negative offsets so that its hidden part comes into view.
 */
package UML.Code;

import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Hashtable;
import java.util.Vector;

/** Panel to show the source Java code of the selected object from a
graphical representation, along with scrolling bars */

public class CodePanel extends Panel implements AdjustmentListener {

	private Hashtable keywords = new Hashtable ();
	private Vector classes = new Vector ();
	private CodeText ct = new CodeText ();
	/**
	 * SBVertical starts as null, which is why setText checks both bars for null before removing
	 * them.
	 */
	private Scrollbar SBVertical, SBHorizontal = new Scrollbar(Scrollbar.HORIZONTAL);
	private boolean SBVerticalVisible = false, SBHorizontalVisible = false;

	public CodePanel() {
		this.setLayout(null);
		initKeywords();
		ct.setLocation (0, 0);
		add(ct);
	}

	/** set the string containing the text to be shown, if necessary introducing
	scrollbars */

	public void setText (String text) {
		ct.setText (text);
		ct.setKeywords (keywords);
		Dimension dtext = ct.getSize(), dpanel = getSize();
		ct.setSize(dtext);
		// The canvas is removed and added again after the scrollbars, so that in AWT's order,
		// where earlier-added components are drawn on top, the scrollbars stay above the text.
		remove(ct);
		if (SBVertical != null) remove(SBVertical);
		if (SBHorizontal != null) remove(SBHorizontal);
		if (dtext.height > dpanel.height) {
			// With a visible amount of 48 and a maximum of the overflow plus 64, the value can
			// reach the overflow plus 16. For example, text 500 high in a 400-high panel gives a
			// maximum of 164 and a top value of 116.
			SBVertical = new Scrollbar (Scrollbar.VERTICAL, 0, 48, 0, dtext.height - dpanel.height + 64);
			SBVertical.setBounds(dpanel.width - 15, 0, 15, dpanel.height);
			SBVertical.addAdjustmentListener(this);
			add (SBVertical);
			SBVerticalVisible = true;
		}
		else SBVerticalVisible = false;
		if (dtext.width > dpanel.width) {
			SBHorizontal = new Scrollbar (Scrollbar.HORIZONTAL, 0, 48, 0, dtext.width - dpanel.width + 64);
			SBHorizontal.setBounds(0, dpanel.height - 15, dpanel.width - 15, 15);
			SBHorizontal.addAdjustmentListener(this);
			add (SBHorizontal);
			SBHorizontalVisible = true;
		}
		else SBHorizontalVisible = false;
		ct.setLocation (0, 0);
		add(ct);
		ct.repaint();
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		Adjustable sbar = e.getAdjustable();
		if (sbar.equals(SBVertical)) {
			// The other bar's value is read only while its flag is set, so an offset left from an
			// earlier text is never applied.
			if (SBHorizontalVisible) ct.setLocation(-SBHorizontal.getValue(), -SBVertical.getValue());
			else ct.setLocation(0, -SBVertical.getValue());
		}
		else if (sbar.equals(SBHorizontal)) {
			if (SBVerticalVisible) ct.setLocation(-SBHorizontal.getValue(), -SBVertical.getValue());
			else ct.setLocation(-SBHorizontal.getValue(), 0);
		}
	}

	/** set those strings that will be drawn in a different color */
	private void initKeywords() {
		// Only the keys are used, through containsKey in CodeText, so the values are left empty.
		keywords.put ("import", "");		
		keywords.put ("abstract", "");
		keywords.put ("static", "");
		keywords.put ("final", "");
		keywords.put ("class", "");
		keywords.put ("interface", "");
		keywords.put ("int", "");
		keywords.put ("boolean", "");
		keywords.put ("float", "");
		keywords.put ("char", "");
		keywords.put ("void", "");
		keywords.put ("double", "");
		keywords.put ("public", "");
		keywords.put ("private", "");
		keywords.put ("protected", "");
		keywords.put ("extends", "");
		keywords.put ("if", "");
		keywords.put ("while", "");
		keywords.put ("do", "");
		keywords.put ("return", "");
		keywords.put ("new", "");
		keywords.put ("this", "");
		keywords.put ("case", "");
		keywords.put ("true", "");
		keywords.put ("false", "");
	}
}
