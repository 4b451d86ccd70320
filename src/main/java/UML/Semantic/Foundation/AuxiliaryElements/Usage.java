package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.Dependency;

public class Usage extends Dependency {

	/************** COSTRUCTORS ****************/

	public Usage() {

		super();
		setElementType("Usage");
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// Similarity condition are in Dependency class
		return super.check();

	}
}
