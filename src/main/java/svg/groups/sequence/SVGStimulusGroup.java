package svg.groups.sequence;

import svg.groups.SVGGroup;

/** Corresponds to a Stimulus on
 * a sequence diagram. To consider as an head.
 */
public class SVGStimulusGroup extends SVGGroup {}
