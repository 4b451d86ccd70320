package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.Dependency;

public class Trace extends Dependency {

	/************** COSTRUCTORS ****************/

	public Trace() {

		super();
		setElementType("Trace");
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// Similarity condition are in Dependency class
		return super.check();
	}
}
