package svg.groups.static_structure;

import svg.groups.SVGActivableGroup;

/** Corresponds to a Realization on
 * graphic canvas. 
 */

public class SVGRealizationGroup extends SVGActivableGroup {}
