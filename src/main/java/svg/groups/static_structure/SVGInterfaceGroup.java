/*
 * Builds an interface shape that keeps only some rectangles and, when activated, also sends the
 * group's uuid to the displet registered as "code".
 */
package svg.groups.static_structure;

import comm.DispletCommunication;
import comm.DispletList;

import svg.graphic.SVGRect;
import svg.groups.SVGActivableGroup;

/** Group for Interface representation.
 */
public class SVGInterfaceGroup extends SVGActivableGroup
{
    private int ct = 1;
    
    public void add(SVGRect rect) {
    
        // ct counts rectangle adds from 1, so the fifth to tenth are dropped: of twelve, 1-4 and
        // 11-12 are kept.
        if(ct < 5 || ct > 10)
            super.add(rect);
            
        ct++;
    }
    
    /** Activates every subcomponent and notifies the code displet.
     */
    public void activate() {
        super.activate();        
        DispletCommunication displ = DispletList.getDisplet("code");
        if(displ == null) System.out.println("code generator is null");
        else displ.nodeClicked(uuid);
    }
}
