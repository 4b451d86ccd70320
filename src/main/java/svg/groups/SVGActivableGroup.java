/*
 * Tracks a bounding rectangle as rectangles, ellipses and polylines are added, then passes
 * fillMap, activate and deactivate on to each stored shape in the order added. Lines, polygons and
 * texts go through the inherited add overloads and leave the bounds unchanged.
 */
package svg.groups;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Enumeration;

import svg.graphic.SVGEllipse;
import svg.graphic.SVGGraphic;
import svg.graphic.SVGPolyline;
import svg.graphic.SVGRect;

/** Super class of activable group.
 * Every group that represents an activable entity must
 * inherrit from this class.
 */

public class SVGActivableGroup extends SVGGroup
{
    private final Color ACTIVE_COLOR = new Color(255,255,128);
    
    /**
     * An x or y of -1 means no rectangle or ellipse has been merged yet; size starts at zero.
     */
    protected Rectangle groupBounds = new Rectangle(-1, -1, 0, 0);
    
       
    public void add(SVGRect rect) {
        Rectangle bounds = rect.getBounds();
        
        // x and y keep the smallest origin seen, width and height the largest single size: rect
        // (10,20,30,40) then (5,50,60,10) gives (5,20,60,40).
        groupBounds.x = (groupBounds.x == -1) ? bounds.x : Math.min(groupBounds.x, bounds.x);
        groupBounds.y = (groupBounds.y == -1) ? bounds.y : Math.min(groupBounds.y, bounds.y);
        groupBounds.width = Math.max(groupBounds.width, bounds.width);
        groupBounds.height = Math.max(groupBounds.height, bounds.height);
        
        super.add(rect);
    }
    
    public void add(SVGEllipse ellipse) {    
        Rectangle bounds = ellipse.getBounds();
    
        groupBounds.x = (groupBounds.x == -1) ? bounds.x : Math.min(groupBounds.x, bounds.x);
        groupBounds.y = (groupBounds.y == -1) ? bounds.y : Math.min(groupBounds.y, bounds.y);
        groupBounds.width = Math.max(groupBounds.width, bounds.width);
        groupBounds.height = Math.max(groupBounds.height, bounds.height);
        
        super.add(ellipse);
    }
    
    public void add(SVGPolyline polyline) {
        // Replaces the bounds outright, so earlier rectangle and ellipse bounds are dropped; later
        // ones merge into the polyline's box.
        groupBounds = polyline.getBounds();
        
        super.add(polyline);
    }
    
    public Rectangle getBounds() {
        return groupBounds;
    } 
    
    public int[][] fillMap(int[][] m, int id) {
    
        // Each shape's fillMap may return a different array, so one result is handed to the next
        // and the last is returned.
        Enumeration elements = components.elements();
    
        while(elements.hasMoreElements()) {        
            m = ((SVGGraphic)elements.nextElement()).fillMap(m, id);   
        }
        
        return m;   
    }
    
    /** Activates every subcomponent.
     */
    public void activate() {
    
        Enumeration elements = components.elements();
    
        while(elements.hasMoreElements()) 
            ((SVGGraphic)elements.nextElement()).activate();
            
    }
    
    public void deactivate() {
    
        Enumeration elements = components.elements();
        
        while(elements.hasMoreElements())
            ((SVGGraphic)elements.nextElement()).deactivate();   
    }    
}
