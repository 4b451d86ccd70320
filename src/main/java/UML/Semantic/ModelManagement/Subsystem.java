package UML.Semantic.ModelManagement;

import UML.Semantic.Foundation.Core.Classifier;

/**
 * Subsystems are packages that represent a model of physical or meta
 * subjects, which may be physically realized by components.
 *
 * Attributes:
 * 	all inherited attributes from parent class.
 *	isInstantiable:Boolean
 *		A flag indicating whether instances of a subsystem can be
 *		created directly.
 */
public class Subsystem extends Classifier {

	private Package Package;

	private boolean isInstantiable;

	/**
	 * isInstantiable keeps its default false, since nothing here sets it.
	 */
	public Subsystem() {
		setElementType("Subsystem");
	}
	
}
