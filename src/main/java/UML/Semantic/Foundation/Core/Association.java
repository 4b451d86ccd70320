/*
 * An association between classifiers, stored as a list of association-end keys that are resolved
 * through Dictionary on each access. add records each end and raises a running maximum of the
 * aggregation kinds seen. check applies four rules once there are at least two ends, writing a
 * progress line per rule to Content.check and each violation to Content.checkList, with the
 * offending element's index in Content.checkId. getInfo writes a text summary to Content.ta and
 * the connected ends to Content.relationsList and relationsId.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;

import XMI.Content;

import java.util.Vector;

public class Association extends GeneralizableElement {

	/************** ATTRIBUTES ****************/

	private Vector connection;
	private Vector link;
	private Vector associationRole;

	/**
	 * Ordered so that a larger value means stronger aggregation: NONE 0 < SHARED 1 < COMPOSITE 2,
	 * which lets add keep the strongest kind with Math.max.
	 */
	private int aggregation;
	public static final int AGGR_NONE = 0;
	public static final int AGGR_SHARED = 1;
	public static final int AGGR_COMPOSITE = 2;
	
	
	/************** CONSTRUCTOR ****************/

	public Association() {

		// Costructor of GeneralizableElement class
		super();
		this.connection = new Vector();
		this.link = new Vector();

		this.aggregation = AGGR_NONE;
		this.associationRole = new Vector();
		setElementType("Association");
	}

	/************** ADD OPERATION ****************/

	public void add(AssociationEnd ae) {
		
		// An end with its own id is registered in Dictionary so connectionAt can resolve it later.
		if (ae.getId() != null) {
			
			connection.addElement(ae.getId());			
			Dictionary.put(ae.getId(),ae);			
			
		} else if (ae.getIdref() != null) {

			connection.addElement(ae.getIdref());
			
			// A reference-only end is swapped for the registered end, so the aggregation read
			// below comes from the full definition.
			ae = (AssociationEnd) Dictionary.get(ae.getIdref());
		} 
		
		String ag = ae.getAggregation();
		
		// The kind can only rise: adding "composite" and then "none" leaves aggregation at 2. A
		// null or unrecognised kind leaves it unchanged.
		if (ag != null) {
			
			if (ag.equals("none")) {
				
				this.aggregation = Math.max(AGGR_NONE, this.aggregation);
				
			} else {
				
				if (ag.equals("shared")) {
					
					this.aggregation = Math.max(AGGR_SHARED, this.aggregation);
					
				} else {
					
					if (ag.equals("composite")) {
						
						this.aggregation = Math.max(AGGR_COMPOSITE, this.aggregation);
					} 
					
				}
			}
			
		}
		
	}

	/************** GET OPERATION ****************/

	public Vector getConnection() {

		return connection;
	}

	/**
	 * Resolves the k-th stored key through Dictionary. It returns null when k is at or past the
	 * end; a negative k makes elementAt throw.
	 */
	public AssociationEnd connectionAt(int k) {

		if (connection != null) {

			if (connection.size() > k) {
				
				AssociationEnd a = (AssociationEnd) Dictionary.get(connection.elementAt(k));
				
				return a;
			} else {
				
				return null;
			}

		}
		else {
			
			return null;
		}

	}

	public int getAggregation() {	
		
		return this.aggregation;
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {
		
		// With fewer than two ends the method returns true at once, before the superclass check
		// and without writing any progress lines.
		if (connection == null) {
			
			return true;
		}
		
		if (connection.size() < 2) {
			
			return true;
		}

		// flag: current check passed
		boolean w = true;

		// checks generalized element
		boolean decl = super.check();
		
		Integer i;
		
		
		// The counters start from the values left by the superclass check and are written back at
		// the end, so errors accumulate across levels. No step here adds a warning.
		int w_item=this.getWarnings();
		int e_item=this.getErrors();
		Content.check.append("Checking Association[1]: Association ends name conflicts... ");
		// 1: // dai association ends non ci possono essere nomi uguali

		AssociationEnd ae1;
		AssociationEnd ae2;

		// Every unordered pair is compared once, ignoring case; ends named "a", "A", "a" form
		// three matching pairs and so report three errors.
		for (int j = 0; j < (connection.size() - 1); j++) {

			for (int k = (j + 1); k < connection.size(); k++) {

				ae1 = connectionAt(j);
				ae2 = connectionAt(k);
				
				String n1 = ae1.getName();
				String n2 = ae2.getName();

				if (n1 != null && n2 != null) {
					
					if (n1.equalsIgnoreCase(n2)) {

						Content.checkList.add("! ERROR: more than an association end have been named '"
								+ ae1.getIdentification() + "' in Association '"
								+ this.getIdentification() + "'");
						
						i = new Integer(this.getIndex());
						Content.checkId.addElement(i);
						
						w = false;
						decl = false;
						e_item++; 
					}
				}

			}

		}
		
		if(w)
			Content.check.append("OK!\n");
		else
			Content.check.append("failed!\n");
		w = true;
		
		//---------------------------------------------------------
		
		// 2 - dentro l'associazione al massimo puo' esserci una aggregazione o
		// composizione
		Content.check.append("Checking Association[2]: At most one aggregation or composition... ");
		// Counts ends whose kind is set and is not "none"; ends with no kind are skipped.
		int oneaggr = 0;

		for (int k = 0; k < connection.size(); k++) {

			// solo se e' shared o composite
			AssociationEnd ae2b = connectionAt(k);
			
			String aggregation = ae2b.getAggregation();

			if (aggregation != null) {
				
				if (!aggregation.equals("none")) {
					
					oneaggr++;
				}
			}
		}

		

		// For example, two ends marked shared and composite give oneaggr 2 and a single error.
		if (oneaggr > 1) {
			
			Content.checkList.add("! ERROR: more than an aggregation or composition was declared in Association '"
					+ this.getIdentification() + "'");
			i = new Integer(this.getIndex());
			Content.checkId.addElement(i);
			
			decl = false;
			w = false;
			e_item++; 				
		}

		if(w)
			Content.check.append("OK!\n");
		else
			Content.check.append("failed!\n");	
		w=true;
		//----------------------------------------------------
		
		// 3: // caso ultra particolare ma possiamo controllare quello
		// composition ci
		// puo' essere solo nelle binary non n-ary

			Content.check.append("Checking Association[3]: No aggregation or composition in n-ary association... ");
		// Runs only for three or more ends: there, a single shared or composite end is already an
		// error.
		if (connection.size() > 2) {
			
			oneaggr = 0;

			for (int k = 0; k < connection.size(); k++) {
				
				// solo se e' shared o composite
				AssociationEnd ae3a = connectionAt(k);
				
				String aggregation = ae3a.getAggregation();

				if (aggregation != null) {
					
					if (!aggregation.equals("none")) {
						
						oneaggr++;
					}
				}
			}

			if (oneaggr > 0) {				
				
				Content.checkList.add("! ERROR: no aggregations or compositions can be declared in Association '"
						+ this.getIdentification() + "'");
				i = new Integer(this.getIndex());
				Content.checkId.addElement(i);
				
				decl = false;
				w = false;
				e_item++; 
			}
		}
		
		if(w)
			Content.check.append("OK!\n");
		else
			Content.check.append("failed!\n");	
		w=true;
		
		
		//------------------------------------------------------------------
		// 4 - controllo se il tipo associato alle role e' tipo di classi del
		// namespace (!)
		Content.check.append("Checking Association[4]: Correct visibility of association ends types... ");

		// prendo il namespace in cui si trova
		Namespace ns = this.getNamespace();
		
		// Stays null when there is no namespace, in which case rule 4 is skipped and reports OK.
		Vector allcontents = null;

		// si puo' rendere un vettore con tutti le cose contenute dentro
		if (ns != null) {
			
			allcontents = ns.allContents();
		}
		
		if (allcontents != null) {
			
			for (int k = 0; k < connection.size(); k++) {
				
				ae2 = connectionAt(k);
				Classifier c2 = ae2.getType();

				if (c2 != null) {
					
					// The namespace contents are compared by id, so the type's id must be among
					// them.
					if (!allcontents.contains(c2.getId())) {
						
						Content.checkList.add("! ERROR: role type '" + c2.getIdentification()
								+ "' is not in the same namespace of association '"
								+ this.getIdentification() + "'");
						
						// Unlike the other rules, the index recorded points at the offending type,
						// not at the association.
						i = new Integer(c2.getIndex());
						Content.checkId.addElement(i);
						decl = false;
						w = false;
						e_item++; 
						
					}
				}
			}
		}
		
		if(w)
			Content.check.append("OK!\n");
		else
			Content.check.append("failed!\n");	
		w=true;
		
		//------------------------------------------------------------

		this.setWarnings(w_item);
		this.setErrors(e_item);
		
		return decl;
	}

	public void getInfo() {

		super.getInfo();

		int size = this.connection.size();

		// Zero, one or two ends are all shown as binary.
		if (size > 2) {

			Content.ta.append("arity        : n-ary\n");
		}
		else {
			
			Content.ta.append("arity        : binary\n");
		}
		
		Content.ta.append("connects     : ");
		
		// The first flag puts a separator only between printed types, so ends without a type leave
		// no stray comma.
		boolean first = true;
		for (int i=0; i< size; i++) {
			
			AssociationEnd ae = (AssociationEnd) Dictionary.get(connection.elementAt(i));
			
			if (ae != null) {
				
				ModelElement me = ae.getType();
				
				if (me != null) {

					if (!first) {
						
						Content.ta.append(", ");	
					}
					first = false;

					Content.ta.append(me.getIdentification());		
				}
			}
		
		}

		Content.ta.append("\n");
		
	
		Content.ta.append("\n");	
		Content.ta.append("abstract     : " + this.getIsAbstract() + "\n");
		Content.ta.append("root         : " + this.getIsRoot() + "\n");
		Content.ta.append("leaf         : " + this.getIsLeaf() + "\n");
		
		
		// Each relation label and its index are appended together, keeping relationsList and
		// relationsId aligned by position.
		for (int i=0; i< size; i++) {
			
			AssociationEnd ae = (AssociationEnd) Dictionary.get(connection.elementAt(i));
			ModelElement me = (ae != null) ? ae.getType() : null;
				
				if ((ae != null) && (me != null)) {
					
					Content.relationsList.add("connection : " + ae.getIdentification() + " (" + me.getIdentification() + ")");
					Content.relationsId.addElement(new Integer(ae.getIndex()));				
				}
		}
		
		Content.ta.setCaretPosition(0); //mette in cima la vista
	
	}

}
