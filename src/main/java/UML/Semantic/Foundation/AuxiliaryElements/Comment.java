package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.ModelElement;

/**
 * Comment adds no state; its checks are those of ModelElement.
 */
public class Comment extends ModelElement {

	/************** COSTRUCTORS ****************/

	public Comment() {

		super();
		setElementType("Comment");
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {
		// uses similarity properties of ModelElement class
		return super.check();

	}
}
