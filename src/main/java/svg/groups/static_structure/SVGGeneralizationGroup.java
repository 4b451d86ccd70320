package svg.groups.static_structure;

import svg.groups.SVGActivableGroup;

/** Corresponds to a Generalisation on
 * graphic canvas. 
 */

public class SVGGeneralizationGroup extends SVGActivableGroup {}
