package svg.groups.static_structure;

import svg.groups.SVGGroup;

/** Corresponds to a note on
 * graphic canvas.
 */

public class SVGNoteGroup extends SVGGroup {}
