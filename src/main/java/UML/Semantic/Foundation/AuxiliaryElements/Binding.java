/*
 * A Dependency carrying a "bind" stereotype whose arguments are stored as dictionary keys. The
 * keys are resolved through Dictionary only when getArgumentList renders the referenced elements'
 * names as a comma-separated string.
 */
package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.Dependency;
import UML.Semantic.Foundation.Core.ModelElement;
import UML.Semantic.Foundation.ExtensionMechanisms.Stereotype;

import java.util.Vector;

public class Binding extends Dependency {

	/************** ATTRIBUTES ****************/

	private Vector argument;

	/************** COSTRUCTORS ****************/

	public Binding() {

		super();

		this.argument = new Vector();

		// The stereotype takes a fresh key from Dictionary.nextKey so it has its own id before it
		// is attached to this binding.
		ModelElement me = new Stereotype("bind");
		me.setId(Dictionary.nextKey());
		this.add(me);

		setElementType("Binding");
	}

	/************** SET OPERATIONS ****************/

	public void setArgument(String str) {

		// Only the key is kept, in call order; the element behind it must be in Dictionary by the
		// time getArgumentList runs.
		argument.addElement(str);
	}

	/************** GET OPERATION ****************/

	public String getArgumentList() {

		String output = "";

		int len = argument.size();

		for (int i = 0; i < len; i++) {
			
			ModelElement me1 = (ModelElement) Dictionary.get((String) argument.elementAt(i));

			if (i != 0) {

				// The separator goes in before the null-name test, so an unnamed argument still
				// leaves a gap: names A, null, C give "A, , C".
				output += ", ";
			}

			String n1= me1.getName();

			if (n1 != null) {

				output += me1.getName();
			}
		}
		return output;
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// uses similarity properties of Dependency class
		return super.check();
	}
}
