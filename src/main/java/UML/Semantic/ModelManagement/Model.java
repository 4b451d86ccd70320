/*
 * Model is a Package whose element type is "Model"; its getInfo adds the abstract, root and leaf
 * flags to the shared details text area.
 */
package UML.Semantic.ModelManagement;

import XMI.Content;

/**
 * Models are organizational units in the development process.
 */

public class Model extends Package {

	public Model() {
		setElementType("Model");
	}
	
	public void getInfo() {
		super.getInfo();
		Content.ta.append("abstract      : " + getIsAbstract() + "\n");
		Content.ta.append("root          : " + getIsRoot() + "\n");
		Content.ta.append("leaf          : " + getIsLeaf() + "\n");
	}
	
}
