/*
 * Base for features of a classifier, holding an owner scope kind and the owning classifier's id.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.ScopeKind;

import java.util.Vector;

public abstract class Feature extends ModelElement
{
	private ScopeKind		ownerScope;
	private String               owner;
	private Vector classifierRole = new Vector();   // [0..*] reference

	public Feature()
	{
		setElementType("Generalization");
	}

	public void setOwnerScope(String str)
	{
		if (ownerScope == null)
		{
			ownerScope = new ScopeKind();
		}
		ownerScope.setKind(str);
	}

	public String getOwnerScope()
	{
		if (ownerScope != null)
		{
			return ownerScope.getKind();
		}
		else return null;
	}

	/**
	 * Only the id is kept; getOwner looks it up in Dictionary on each call and casts the result to
	 * Classifier, so the owner may be registered after this setter runs.
	 */
	public void setOwner (String id)
	{
		owner = id;
	}

	public Classifier getOwner()
	{
		if (owner != null)
			return (Classifier) Dictionary.get(owner);
		else return null;
	}

	public boolean check()
	{
		boolean allOk = super.check();
		return allOk;
	}


}
