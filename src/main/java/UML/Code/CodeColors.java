package UML.Code;

import java.awt.Color;

/** Definitions of the colors to be used in the source code panel for specific purposes */

public class CodeColors {

	/**
	 * This is the same blue that CodeText uses for keywords.
	 */
	public static final Color KEYWORDS = Color.blue;
}
