package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.Dependency;

public class Refinement extends Dependency {

	/************** ATTRIBUTES ****************/

	private String mapping;

	/************** COSTRUCTORS ****************/

	public Refinement() {

		super();
		setElementType("Refinement");
	}

	/************** SET OPERATION ****************/

	public void setMapping(String str) {

		this.mapping = str;
	}

	/************** GET OPERATION ****************/

	public String getMapping() {

		return this.mapping;
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// Similarity condition are in Dependency class
		return super.check();
	}
}
