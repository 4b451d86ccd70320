package svg.groups;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/** Graphic widget that displays informations about activated parts.
 */

public class groupInfo extends Canvas {

    private final Color FILL_COLOR = new Color(204,204,255);
    private final Color STROKE_COLOR = new Color(102,102,153);
    private final String FONT_NAME = "dialog";
    private final int FONT_STYLE = Font.PLAIN;
    private final int FONT_SIZE = 9;
    private final Color FONT_COLOR = Color.black;
    
    private Font textFont = new Font(FONT_NAME, FONT_STYLE, FONT_SIZE);
    /**
     * Null until setInfoString runs. Paint reads it, so a string must be set before the first
     * paint.
     */
    private Dimension textDimension;
    private String groupInfoString = new String();
    private Point groupInfoLocation = new Point();
    
    /** Set the new groupInfo string.
     * @param text, String : new string
     */
    public void setInfoString(String text) {
        groupInfoString = text;
        textDimension = getStringPixelDimension(groupInfoString, textFont);
    }
   
    /** Set location of the view relative to the current group.
     * @param x,y integer : offset relative to the current group
     */
    public void setLocation(int x, int y) {
        // This overrides Component.setLocation without calling it, so the canvas itself stays put.
        // Only the drawn box moves, 5 px right and 20 px down; e.g. (100, 40) draws at (105, 60).
        groupInfoLocation.x = x+5;
        groupInfoLocation.y = y+20;
    }
    
    public void update(Graphics g) {
        paint(g);
    }
    
    /** Paints a view that looks like classic informations widget.
     */
    public void paint(Graphics g) {
        g.setColor(FILL_COLOR);
        // The box is the text width plus 10 (5 px each side) by a fixed 15 px.
        g.fillRect(groupInfoLocation.x, groupInfoLocation.y, textDimension.width+10, 15);
        g.setColor(STROKE_COLOR);
        g.drawRect(groupInfoLocation.x, groupInfoLocation.y, textDimension.width+10, 15);
        g.setColor(FONT_COLOR);
        // The baseline sits one font height below the box top.
        g.drawString(groupInfoString, groupInfoLocation.x+5, groupInfoLocation.y+textDimension.height);
    }

    /** Help method.
     * Calculates dimension of a string.
     * @param text, a String
     * @param font, a Font
     */
    private Dimension getStringPixelDimension(String text, Font font) {
        FontMetrics fm = getFontMetrics(font);
        return new Dimension(fm.stringWidth(text), fm.getHeight());
    }
}
