/*
 * Draws code text one line every 10 pixels, with each leading tab turned into a 16-pixel indent.
 * Lines that start with a comment marker are drawn in green, and other lines are split into words,
 * with keywords drawn in blue. getSize repeats the same line and indent steps to report the area
 * the text needs, which CodePanel uses to decide on scrollbars.
 */
package UML.Code;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Hashtable;
import java.util.StringTokenizer;

/** Panel in which the source code text is drawn */
public class CodeText extends Canvas {
	
	/** colors for rendering of text */
	private final Color DEFAULT_COLOR = Color.black, COMMENTS = new Color(0, 128, 0), KEYWORDS = Color.blue;
	/** font parameters */
	private final String FONT_NAME = "dialog";
	private final int FONT_STYLE = Font.PLAIN, FONT_SIZE = 9;
	private Font textFont = new Font(FONT_NAME, FONT_STYLE, FONT_SIZE);
	/** the text to be shown */
	private String text;
	//set of words that must be displayed in a different color
	private Hashtable keywords = new Hashtable ();
	
	public void setKeywords(Hashtable keywords) {
		this.keywords = keywords;
	}
	public void setText(String text) {
		this.text = text;
	}
	/** returns total dimension needed to show the text */
	public Dimension getSize() {
		Dimension d = new Dimension(0, 0);
		if (text != null) {
			int l, width = 0;
			final int ix = 10, iy = 10, heigth = 10;
			int x, y = iy;
			// Using "\r\n" as delimiters drops empty lines, so blank lines take no height.
			StringTokenizer tlines = new StringTokenizer (this.text, "\r\n");
			String line;
			while(tlines.hasMoreTokens()) {
				x = ix;
				line = tlines.nextToken();
				while (line.startsWith("\t")) {
					x += 16;
					line = line.substring(1);
				}
				l = x + getStringPixelDimension(line, textFont).width;
				if (l > width) width = l;
				y += heigth;
			}
			// A line with two tabs and 100 pixels of text gives x = 42 and l = 142, so the width
			// is 162.
			d.width = width + 20;
			// y starts at 10 and grows by 10 for each line, so three lines give a height of 40.
			d.height = y;
		}
		return d;
	}
	/** method redefined to draw the text */
	public void paint (Graphics g) {
		if (this.text != null) {
			
			final int ix = 10, iy = 10, heigth = 10;
			int x, y = iy;
			StringTokenizer tlines = new StringTokenizer (this.text, "\r\n");
			String line, word;
			while(tlines.hasMoreTokens()) {
				x = ix;
				line = tlines.nextToken();
				while (line.startsWith("\t")) {
					x += 16;
					line = line.substring(1);
				}
				// Trimming lets javadoc continuation lines such as " * text" count as comments.
				if (line.trim().startsWith("//") || line.trim().startsWith("/*") || line.trim().startsWith("*")) {
					g.setColor (COMMENTS);
					g.drawString(line, x, y);
				}
				else {
					StringTokenizer tword = new StringTokenizer (line);
					while (tword.hasMoreTokens()) {
						g.setColor (DEFAULT_COLOR);
						word = tword.nextToken();
						// The match is exact, so a word with punctuation attached, such as "int;",
						// keeps the default color.
						if(keywords.containsKey(word)) g.setColor (KEYWORDS);
						g.drawString(word, x, y);
						x += getStringPixelDimension(word, textFont).width + 2;
					}
				}
				y += heigth;
			}
		}
	}
	private Dimension getStringPixelDimension(String string, Font font) {
		FontMetrics fm = getFontMetrics(font);
		Dimension d = new Dimension(fm.stringWidth(string), fm.getHeight());
		return d;
	}
}
