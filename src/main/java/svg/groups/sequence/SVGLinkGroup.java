package svg.groups.sequence;

import svg.groups.SVGGroup;

/** Corresponds to a Message on displet canvas.
 */
public class SVGLinkGroup extends SVGGroup
{
}
