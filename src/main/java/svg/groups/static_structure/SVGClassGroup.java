package svg.groups.static_structure;

import comm.DispletCommunication;
import comm.DispletList;

import java.util.Enumeration;
import java.util.Vector;

import svg.graphic.SVGRect;
import svg.graphic.SVGText;
import svg.groups.SVGActivableGroup;

/** Group for Class representation.
 */
public class SVGClassGroup extends SVGActivableGroup
{
    private SVGText className;
    private Vector texts = new Vector();
    
    private boolean nameSet = false;
    /**
     * Counts rectangles from 1; the 5th to 10th go into postponed slots 0 to 5.
     */
    private int ct = 1;
    private SVGRect[] postponed = new SVGRect[6];
    
    public void add(SVGRect rect) {
    
        if(ct >= 5 && ct <=10) {
            postponed[ct-5] = rect;
        }
        else super.add(rect);
        
        ct++;
    }
    
    public void add(SVGText text) {
    
        // The first text is taken as the class name. No text is drawn until checkStereotypes adds
        // them.
        if(!nameSet) {
            className = text;
            nameSet = true;
        }
        
        texts.addElement(text);
    }
    
    /**
     * Must run after all shapes and at least one text are added. Postponed rectangles are added
     * only when the name does not start with "<<". Texts go last, so they paint over the
     * rectangles. The panel calls it on every layout; only the first adds them, so no shape is
     * activated twice.
     */
    public void checkStereotypes() {
    
        if(components.contains(className)) return;
        if(className.getText().trim().startsWith("<<") == false) {
            for(int i = 0; i < postponed.length; i++)
                super.add(postponed[i]);
        }               
        
        // add the other texts at last
        Enumeration elements = texts.elements();
       
        while(elements.hasMoreElements())
            super.add((SVGText)elements.nextElement());
    }
    /** Activates every subcomponent and notifies the code displet.
     */
    public void activate() {
    
        super.activate();
        // After activation the "code" displet gets this group's uuid. If none is registered, a
        // message is printed instead.
        DispletCommunication displ = DispletList.getDisplet("code");
        if(displ == null) System.out.println("code generator is null");
        else displ.nodeClicked(uuid);
    }
}
