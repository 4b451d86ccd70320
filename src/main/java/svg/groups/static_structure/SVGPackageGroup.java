package svg.groups.static_structure;

import svg.groups.SVGActivableGroup;

/** Group for Package representation.
 */
public class SVGPackageGroup extends SVGActivableGroup
{
}
