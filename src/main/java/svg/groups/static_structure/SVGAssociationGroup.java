package svg.groups.static_structure;

import java.awt.Color;

import svg.graphic.SVGPolygon;
import svg.groups.SVGActivableGroup;

/** Group for association representation.
 */

public class SVGAssociationGroup extends SVGActivableGroup
{
    /**
     * Stays empty until setKind is called. Only an exact "composite" gives a black fill, and a
     * polygon added before setKind keeps its fill.
     */
    private String associationKind = "";
    
    public void setKind(String k) {
        associationKind = k;
    }
    
    /** Colors the polygon in black for composite associations.
     * @param polygon, SVGPolygon : filled square or arrow.
     */
    public void add(SVGPolygon polygon) {
    
        if(associationKind.equals("composite") == true) {
            polygon.setFillColor(Color.black);
        }
        
        super.add(polygon);       
    }
    
}
