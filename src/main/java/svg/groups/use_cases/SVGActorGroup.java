/*
 * Keeps only the first ellipse added; later ellipses are neither stored, painted nor counted in
 * the bounds.
 */
package svg.groups.use_cases;

import svg.graphic.SVGEllipse;
import svg.groups.SVGActivableGroup;

/** Group for actor representation.
 */
public class SVGActorGroup extends SVGActivableGroup
{
    private boolean addedEllipse = false;
    
    public void add(SVGEllipse ellipse) {
        if(addedEllipse == false) {
            super.add(ellipse);
            addedEllipse = true;
        }
    }    
}
