package svg.groups.sequence;

import svg.groups.SVGGroup;

/** Corresponds to a representation of an Object on
 * a sequence diagram - to consider as the head of an Lifeline.
 */
public class SVGObjectGroup extends SVGGroup {}
