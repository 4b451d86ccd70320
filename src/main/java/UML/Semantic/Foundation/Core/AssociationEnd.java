/*
 * One end of an association. The type, the owning association and the qualifiers are held as
 * dictionary keys and resolved through Dictionary when read, while aggregation, changeability,
 * scope and multiplicity are held in wrapper objects. check adds one rule to ModelElement's
 * checks: the role type may not be an interface, nor a data type unless the end is composite.
 * getInfo writes the end's properties to Content.ta and its type and owner to the relations lists.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.AggregationKind;
import UML.Semantic.Foundation.DataTypes.ChangeableKind;
import UML.Semantic.Foundation.DataTypes.Multiplicity;
import UML.Semantic.Foundation.DataTypes.ScopeKind;

import XMI.Content;

import java.util.Vector;

public class AssociationEnd extends ModelElement {

	/************** ATTRIBUTES ****************/

	private AggregationKind aggregation;
	private ChangeableKind changeable;
	private boolean isOrdered;
	private boolean isNavigable;
	private Multiplicity multiplicity;
	private ScopeKind targetScope;
	private Vector specification;

	/**
	 * A key, not an object: getType resolves it through Dictionary and casts the result to
	 * Classifier on each call.
	 */
	private String type;

	private Vector qualifier;
	private String association;
	private Vector linkEnd;
	private Vector associationEndRole;

	/************** CONSTRUCTOR ****************/

	public AssociationEnd() {

		super();
		this.specification = new Vector();
		this.qualifier = new Vector();
		this.linkEnd = new Vector();
		this.associationEndRole = new Vector();
		setElementType("AssociationEnd");
	}

	/************** SET OPERATIONS ****************/

	public void setIsNavigable(boolean disp) {

		this.isNavigable = disp;
	}

	public void setIsOrdered(String disp) {
		

		// The Boolean string constructor yields true only for "true" in any letter case; anything
		// else, including null, gives false.
		this.isOrdered = new Boolean(disp).booleanValue();
	}

	public void setAggregation(String aggr) {

		// Each kind wrapper is created on first use. Until then its getter returns null, which
		// check and getInfo treat as unset.
		if (this.aggregation == null)
			this.aggregation = new AggregationKind();
		this.aggregation.setKind(aggr);

	}

	public void setChangeable(String aggr) {

		if (this.changeable == null)
			this.changeable = new ChangeableKind();
		this.changeable.setKind(aggr);

	}

	public void setTargetScope(String aggr) {

		if (this.targetScope == null)
			this.targetScope = new ScopeKind();
		this.targetScope.setKind(aggr);

	}

	public void setMultiplicity(String str) {

		if (this.multiplicity == null)
			this.multiplicity = new Multiplicity();
		this.multiplicity.setBody(str);

	}

	public void setType(String str) {

		this.type = str;
	}

	public void setAssociation(String a) {

		this.association = a;
	}

	public void add(Attribute a) {

		// A qualifier with its own id is registered in Dictionary; one with only an idref is
		// recorded by that key alone.
		if (a.getId() != null) {

			this.qualifier.addElement(a.getId());
			// Add element in dictionary
			Dictionary.put(a.getId(), a);

		}
		else {
			if (a.getIdref() != null) {

				this.qualifier.addElement(a.getIdref());
			}

		}

	}

	/************** GET OPERATIONS ****************/

	public boolean getIsNavigable() {

		return this.isNavigable;
	}

	public boolean getIsOrdered() {

		return this.isOrdered;
	}

	public String getAggregation() {

		if (this.aggregation != null)
			return this.aggregation.getKind();
		else
			return null;
	}

	public String getChangeable() {

		if (this.changeable != null)
			return this.changeable.getKind();
		else
			return null;
	}

	public String getTargetScope() {

		if (this.targetScope != null)
			return this.targetScope.getKind();
		else
			return null;
	}

	public String getMultiplicity() {

		if (this.multiplicity != null)
			return this.multiplicity.getBody();
		else
			return null;
	}

	/**
	 * Returns null when no type key was set; otherwise it returns whatever Dictionary holds for
	 * the key, cast to Classifier.
	 */
	public Classifier getType() {

		if (this.type != null)
			return (Classifier) Dictionary.get(this.type);
		else
			return null;
	}

	public Association getAssociation() {

		if (this.association != null)
			return (Association) Dictionary.get(this.association);
		else
			return null;
	}

	public Vector getQualifier() {

		return this.qualifier;
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// flag: current check passed
		boolean w = true;

		boolean decl = true;

		// checks ModelElement element
		decl = super.check();

		int w_item=this.getWarnings();
		int e_item=this.getErrors();
		
		Content.check.append("Checking AssociationEnd[1]: No interface or data type role types... ");
		//[1] The role type can't be an interface nor a data type (except when role is composite).
		ModelElement mt1 = (ModelElement) getType();

		// A missing type fails both instanceof tests, so an end with no type passes this rule.
		if (mt1 instanceof Interface) {

			Content.checkList.add("! ERROR: role type of association end '"
					+ this.getIdentification() + "' can't be interface '" + ((ModelElement) getType()).getIdentification() + "'");

			int id = new Integer(this.getIndex());
			Content.checkId.addElement(id);
			
			w = false;
			decl = false;
			e_item++;
		} else {

			if (mt1 instanceof DataType) {
				
				String ag = this.getAggregation();

				// An unset aggregation is treated as not composite, so a data-type role with no
				// kind is an error.
				if (ag == null) {
					
					ag = "notComposite";
				}
				
				// For example, a data-type role marked "shared" fails the check, while one marked
				// "composite" passes.
				if (!ag.equals("composite")) {
					
					Content.checkList.add("! ERROR: role type of association end '"
							+ this.getIdentification() + "' can't be the data type'" + ((ModelElement) getType()).getIdentification()+ "'" + " unless the role is composite");

					int id = new Integer(this.getIndex());
					Content.checkId.addElement(id);
					
					w = false;
					decl = false;
					e_item++;			
				}
			}
		}
		if (w)
			Content.check.append("OK!\n");
		else
		    Content.check.append("failed!\n");
		w = true;		

		// The warning count is written back as read; only the error count can grow here.
		this.setWarnings(w_item);	
		this.setErrors(e_item);
		return decl;
	}

	public void getInfo() {

		super.getInfo();

		// type info

		Classifier me = getType();

		if (me != null) {

			Content.ta.append("type          : " + me.getIdentification() + "\n");
		}
		else {
			Content.ta.append("type          : undefined ?" + "\n");

		}

		// An unset multiplicity or aggregation is printed as "null", whereas unset changeable and
		// target scope print "undefined ?".
		Content.ta.append("multiplicity  : " + this.getMultiplicity() + "\n");
		Content.ta.append("aggregation   : " + this.getAggregation() + "\n");
		Content.ta.append("\n");

		// other information
		Content.ta.append("navigable     : " + this.getIsNavigable() + "\n");
		Content.ta.append("ordered       : " + this.getIsOrdered() + "\n");

		Content.ta.append("\n");
		// other information

		if (this.getChangeable() != null) {

			Content.ta.append("changeable    : " + this.getChangeable() + "\n");

		}
		else {

			Content.ta.append("changeable    : undefined ?\n");

		}

		if (this.getTargetScope() != null) {

			Content.ta.append("targetscope   : " + this.getTargetScope() + "\n");

		}
		else {

			Content.ta.append("targetscope   : undefined ?\n");

		}

		// Each relation label is added together with its element's index, keeping relationsList
		// and relationsId aligned by position.
		if (me != null) {

			Content.relationsList.add("type       : " + me.getIdentification());
			int id = me.getIndex();
			Content.relationsId.addElement(new Integer(id));
		}

		ModelElement association = getAssociation();
		if (association != null) {
			Content.relationsList.add("owned by   : "
					+ association.getIdentification());
			int id = association.getIndex();
			Content.relationsId.addElement(new Integer(id));
		}
		
		Content.ta.setCaretPosition(0); //mette in cima la vista

	}
}
