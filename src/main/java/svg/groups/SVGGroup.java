/*
 * Holds a group's shapes in a Vector in the order added, not as AWT children, and paints them in
 * that order, so later shapes draw over earlier ones. It also stores name, type and uuid strings
 * set from outside.
 */
package svg.groups;

import java.awt.Container;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

import svg.graphic.SVGEllipse;
import svg.graphic.SVGGraphic;
import svg.graphic.SVGLine;
import svg.graphic.SVGPolygon;
import svg.graphic.SVGPolyline;
import svg.graphic.SVGRect;
import svg.graphic.SVGText;

/** Corresponds to a svg group element.
 * Every group representing a entity must does inherit from this class.
 * It gets several attributes.
 * It is a virtual container - permits display.
 */

public class SVGGroup extends Container
{
    protected String name;
    protected String type;
    protected String uuid;
          
    /**
     * Every element must be an SVGGraphic; paint and the subclasses' loops cast each one and would
     * throw ClassCastException otherwise.
     */
    protected Vector components = new Vector();

    public void setName(String value) {
    
        name = value;
    }
    
    public String getName() {
        return name;
    }
    
    public void setType(String value) {
    
        type = value;
    }
    
    public String getType() {
        return type;
    }
    
    public void setUuid(String value) {
    
        uuid = value;
    }
    
    public String getUuid() {
        return uuid;
    }           
  
    /**
     * Duplicates are kept, so a shape added twice is painted twice.
     */
    public void add(SVGRect rect) {
        components.addElement(rect);
    }
    
    public void add(SVGLine line) {
        components.addElement(line);
    }
    
    public void add(SVGPolyline polyline) {
        components.addElement(polyline);
    }
    
    public void add(SVGPolygon polygon) {
        components.addElement(polygon);
    }
    
    public void add(SVGEllipse ellipse) {
        components.addElement(ellipse);
    }
    
    public void add(SVGText text) {
        components.addElement(text);
    }
    
    /** Overrides Container's update method.
     */
    public void update(Graphics g) {
        // Goes straight to paint, so update and paint draw the same shapes the same way.
        paint(g);
    }
    
    /** Overrides Container's paint method.
     */
    public void paint(Graphics g) {
    
        Enumeration elements = components.elements();
        
        while(elements.hasMoreElements()) {
            ((SVGGraphic)elements.nextElement()).paint(g);          
        }           
    } 
}
