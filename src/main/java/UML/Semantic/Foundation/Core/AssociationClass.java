/*
 * An association that is also a class: it keeps the same key-based end list and running
 * strongest-aggregation value as Association, but extends Class. As a result, check runs only the
 * Class checks, not the association rules.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;

import java.util.Vector;

public class AssociationClass extends Class {

	/************** ATTRIBUTES ****************/

	private Vector connection;
	private Vector link;
	private Vector associationRole;

	private int aggregation;
	public static final int AGGR_NONE = 0;
	public static final int AGGR_SHARED = 1;
	public static final int AGGR_COMPOSITE = 2;

	/************** Constructor ****************/

	public AssociationClass() {

		// costruttore della classe Class di UML
		super();
		this.connection = new Vector();
		this.link = new Vector();

		this.aggregation = AGGR_NONE;
		this.associationRole = new Vector();
		setElementType("AssociationClass");
	}

	/************** Add OPERATIONS ****************/

	public void add(AssociationEnd ae) {

		// An end with an id is registered in Dictionary; an end with only an idref is replaced by
		// the registered end before its kind is read.
		if (ae.getId() != null) {

			this.connection.addElement(ae.getId());
			// da A passo ad M (ModelElements) attraverso la struttura dati
			Dictionary.put(ae.getId(), ae);

		}
		else {
			if (ae.getIdref() != null) {

				this.connection.addElement(ae.getIdref());
				ae = (AssociationEnd) Dictionary.get(ae.getIdref());
			}

		}

		// Same running maximum as in Association: adding shared, then composite, then none leaves
		// aggregation at COMPOSITE.
		String ag = ae.getAggregation();

		// aggregation:attributo dell'Association/c'e' sempre poiche' e' un
		// attributo e puo' essere null

		if (ag != null) {

			if (ag.equals("none")) {

				this.aggregation = Math.max(AGGR_NONE, this.aggregation);

			}
			else {

				if (ag.equals("shared")) {

					this.aggregation = Math.max(AGGR_SHARED, this.aggregation);

				}
				else {

					if (ag.equals("composite")) {

						this.aggregation = Math.max(AGGR_COMPOSITE, this.aggregation);
					}

				}
			}

		}

	}

	/************** GET OPERATION ****************/

	public Vector getConnection() {

		return this.connection;
	}

	/**
	 * Returns null for k at or past the size; a negative k makes elementAt throw.
	 */
	public AssociationEnd connectionAt(int k) {

		if (connection != null) {

			if (connection.size() > k) {

				AssociationEnd a = (AssociationEnd) Dictionary.get(connection.elementAt(k));

				return a;
			}
			else
				return null;

		}
		else
			return null;

	}

	public int getAggregation() {

		return this.aggregation;
	}

	/************** SEMANTIC CHECK *****************/

	public boolean check() {

		// Delegates to the Class checks only.
		return super.check();
	}

}
