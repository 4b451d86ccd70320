/*
 * Models a UML classifier as lists of string ids that are resolved through the shared Dictionary
 * whenever the element itself is needed. Attributes and operations share one ordered feature list,
 * and two position lists record where each attribute or operation sits in it. Association ends
 * arrive as references whose role is "associationEnd", and associations and opposite ends are
 * derived from them on demand. The all and inherited queries walk supertypes recursively, listing
 * own items before each supertype's, and pass the starting classifier along as caller so the walk
 * stops when it comes back to it. check() runs name and signature checks over these merged lists
 * and reports through Content, and getInfo() fills Content's display lists with own and inherited
 * members.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.BehavioralElements.CommonBehavior.Reception;
import UML.Semantic.Dictionary;

import XMI.Content;
import XMI.Reference;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This metaclass represents the BNF element <i>Classifier</i>.<br>
 * It gathers and manages all of the attributes and operations (features)
 * of a classifier and also the association ends connected to it,
 * including those inherited from its supertypes.
 *  @see UML.Semantic.Foundation.Core.AssociationEnd
 *
 * @see UML.Semantic.Foundation.Core.Feature
 **/

public abstract class Classifier extends GeneralizableElement
{
  /**
   *This vector collects the identifications (id) of the features
   *(attributes and operations).
   **/
  private Vector feature =  new Vector();
  /**
   *This vector collects the identifications (id) of the all association end.
   **/
  private Vector associationEnd = new Vector();
  /**
   *This vector collects the identifications (id) of the all realization.
   **/
  private Vector realization = new Vector();
  /**
   *This vector collects the identifications (id) of the all specification.
   **/
  private Vector specification = new Vector();
  /**
   *This vector collects the identifications (id) of the structural features.
   **/
  private Vector structuralFeature = new Vector();
  /**
   *This vector collects the identifications (id) of the creating actions
   *for instances.
   **/
  private Vector createAction = new Vector();
  /**
   *This vector collects the identifications (id) of the all instances.
   **/
  private Vector instance = new Vector();
  /**
   *This vector collects the identifications (id) of the all collaborations.
   **/
  private Vector collaboration = new Vector();
  /**
   *This vector collects the identifications (id) of the all classifier role.
   **/
  private Vector classifierRole = new Vector();
  /**
   *This vector collects the identifications (id) of the all objects in their
   *relative states.
   **/
  private Vector classifierInState = new Vector();
  /**
   *This vector collects the positions, within <i>feature</i>, of the
   *attributes (stored as strings).
   **/
  private Vector attributeCount = new Vector();
  /**
   *This vector collects the positions, within <i>feature</i>, of the
   *operations (stored as strings).
   **/
  private Vector operationCount = new Vector();

  /**
   * Default constructor.<br>
   * Constructs<i>Classifier</i> with default values and
   * sets <i>elementType</i>="Classifier".
   */
  public Classifier()
  {
    setElementType("Classifier");
  } //Classifier()

  /**
   * Returns the internal vector itself, not a copy, so a caller that adds or removes ids here also
   * shifts the positions stored in attributeCount and operationCount.
   */
  public Vector getFeature()
  {
    return feature;
  } //getFeature()

  /**
   * The index counts attributes and operations together in insertion order, so index 0 is
   * whichever feature was added first, not the first attribute.
   */
  public Feature getFeature(int index)
  {
    return (Feature)Dictionary.get((String)feature.elementAt(index));
  } //getFeature(index)

  /**
   * An attribute with its own id is registered in Dictionary and adopted by this classifier; one
   * that only carries an idref is just listed, so it can only be resolved if the referenced
   * element is registered elsewhere. An attribute with neither id nor idref is ignored.
   */
  public void add(Attribute a)
  {
    if(a.getId()!= null)
    {
      // The position is taken before the id is appended, so it is the index the id will occupy:
      // for example, after one operation has been added, feature.size() is 1 and the new attribute
      // is recorded as "1".
      attributeCount.addElement(new String(String.valueOf(feature.size())));
      feature.addElement(a.getId());
      // Owner and namespace are only filled in when they are unset, so values read from the model
      // are kept; the namespace is copied from this classifier only if the classifier has one.
      if(a.getOwner()==null) a.setOwner(getId()); 
      if(a.getNamespace()==null&&getNamespace()!=null)
        a.setNamespace(getNamespace().getId());
      Dictionary.put(a.getId(),a);
    } 
    else if(a.getIdref()!= null)
     {
      // Same position bookkeeping as above, so attribute number i stays addressable whether it was
      // defined here or only referenced.
      attributeCount.addElement(new String(String.valueOf(feature.size())));
      feature.addElement(a.getIdref());
     }
  } //add (attribute)
  
  /**
   * Returns null for i at or beyond the attribute count, but a negative i reaches elementAt and
   * throws.
   */
  public Attribute getAttribute(int i)
  {
    if(i < attributeCount.size())
    {
      // Turns the stored string position back into an index into feature: with attributeCount
      // ["0","2"], getAttribute(1) parses "2" and looks up the id stored at feature position 2.
      int index = new Integer((String)attributeCount.elementAt(i)).intValue();
      return (Attribute)Dictionary.get(feature.elementAt(index));
    } 
    return null;
  } //getAttribute(i)

  /**
   * Rebuilds the list by type instead of using attributeCount, so ids that Dictionary cannot
   * resolve (for example an idref to an element never registered) are left out, and a null lookup
   * fails the instanceof test.
   */
  public Vector getAttribute()
  {
    Vector vect = new Vector();
    for(int i=0;i<feature.size();i++)
    {
      if((Dictionary.get(feature.elementAt(i))) instanceof Attribute)
        vect.addElement(feature.elementAt(i));
    }
    return vect;
  } //getAttribute()

  /**
   * Mirrors add(Attribute): a feature with an id is registered and adopted, one with only an idref
   * is listed, one with neither is dropped. Both kinds share the feature list, so operation
   * positions interleave with attribute positions.
   */
  public void add(Operation o)
  {
    
    if(o.getId()!= null)
    {
      operationCount.addElement(new String(String.valueOf(feature.size())));
      feature.addElement(o.getId());
      Dictionary.put(o.getId(),o);
      if(o.getOwner()==null) o.setOwner(getId());
      if(o.getNamespace()==null&&getNamespace()!=null)
        o.setNamespace(getNamespace().getId());
    }
    else if(o.getIdref()!= null)
     {
      operationCount.addElement(new String(String.valueOf(feature.size())));
      feature.addElement(o.getIdref());
     }
  } //add (operation)

  /**
   * Same lookup as getAttribute(i) but through operationCount; a negative i throws from elementAt.
   */
  public Operation getOperation(int i)
  {
    if(i < operationCount.size())
    {
      int index=new Integer((String)operationCount.elementAt(i)).intValue();
      return (Operation)Dictionary.get(feature.elementAt(index));
    }
    return null;
  } //getOperation(i)

  /**
   * Selects features by their Dictionary type, so only resolvable Operation entries are returned,
   * in feature order.
   */
  public Vector getOperation()
  {
    Vector vect = new Vector();
    for(int i=0;i<feature.size();i++)
    {
      if((Dictionary.get(feature.elementAt(i))) instanceof Operation)
        vect.addElement(feature.elementAt(i));
    }
    return vect;
  } //getOperation()

  /**
   * Counts every attribute added with an id or idref, including ones getAttribute() may skip
   * because they do not resolve.
   */
  public int getAttributeCount()
  {
    return attributeCount.size();
  } //getAttributeCount()

  public int getOperationCount()
  {
	return operationCount.size();
  } //getOperationCount()
    
  /**
   * For each supertype id, resolves it, skips anything missing, not a Classifier, or equal to the
   * classifier that started the walk, and appends that supertype's full feature list, which itself
   * includes its own supertypes. A classifier reached through two paths contributes its features
   * twice.
   */
  private Vector inheritedFeatures(Classifier caller)
  {
    Vector vect = new Vector(), all;
    Vector general = getSupertype();
    GeneralizableElement gen;

    for(int i=0;i<general.size();i++)
    {
      gen = (GeneralizableElement)Dictionary.get(general.elementAt(i));
      // The caller test stops the recursion when the supertype chain loops back to the starting
      // classifier; a loop that does not pass through the starting classifier is not stopped by
      // it.
      if((gen != null) && (gen instanceof Classifier) &&  (gen != caller))
      {
        all = ((Classifier)gen).allFeatures(caller);
        for(int j = 0; j < all.size(); j++)
        	vect.addElement(all.elementAt(j));
      }
    }
    return vect;
  } //inheritedFeatures()

  /**
   * Own features are cloned first so appending inherited ids never touches this classifier's
   * feature vector; the result lists own features first, then each supertype's in supertype order.
   */
  private Vector allFeatures(Classifier caller)
  {
    Vector vect=(Vector)getFeature().clone();
    if(vect == null) vect = new Vector();
    Enumeration en = inheritedFeatures(caller).elements();
    while(en.hasMoreElements())
      vect.addElement(en.nextElement());
    return vect;
  } //allFeatures()

  /**
   * Public entry point: this classifier becomes the caller that the recursive walk refuses to
   * revisit.
   */
  public Vector allFeatures()
  {
    return allFeatures(this);
  } //allFeatures()

  /**
   * Own operations come from getOperation(), so only resolvable Operation ids are included;
   * inherited ones are filtered the same way by inheritedOperations().
   */
  public Vector allOperations()
  {
    Vector vect=(Vector)getOperation().clone();
    if(vect == null)  vect = new Vector();
    Enumeration en = inheritedOperations().elements();
    while(en.hasMoreElements())
      vect.addElement(en.nextElement());
    return vect;
  } //allOperations()

  /**
   * Collects every inherited feature and keeps only those that resolve to an Operation, preserving
   * the order of the supertype walk.
   */
  public Vector inheritedOperations()
  {
    Vector vect= new Vector();
    Vector allOp = inheritedFeatures(this);
    for(int i=0;i<allOp.size();i++)
    {
      if((Dictionary.get(allOp.elementAt(i))) instanceof Operation)
        vect.addElement(allOp.elementAt(i));
    }
    return vect;
  } //inheritedOperations()

  /**
   * Unlike the attribute and operation queries, this filters own and inherited features together,
   * keeping those that resolve to a Method.
   */
  public Vector allMethods()
  {
    Vector vect= new Vector();
    Vector allM = allFeatures(this);
    for(int i=0;i<allM.size();i++)
    {
      if((Dictionary.get(allM.elementAt(i))) instanceof Method)
        vect.addElement(allM.elementAt(i));
    }
    return vect;
  } //allMethods()

  /**
   * Returns the internal vector of association end ids filled by add(Reference); it is not a copy.
   */
  public Vector getAssociationEnd()
  {
    return associationEnd;
  } //getAssociationEnd()

  /**
   * Same supertype walk as inheritedFeatures, applied to association ends, with the same caller
   * guard and the same duplication when a supertype is reachable twice.
   */
  private Vector inheritedAssociationEnd(Classifier caller)
  {
    Vector vect= new Vector();
    Vector allAs;
    Vector gen=getSupertype();
    GeneralizableElement gen_el;

    for(int i=0;i<gen.size();i++)
    {
      gen_el=(GeneralizableElement)Dictionary.get(gen.elementAt(i));
      if((gen_el != null) && (gen_el instanceof Classifier) && (gen_el != caller))
      {
        allAs=((Classifier)gen_el).allAssociationEnd(caller);
        for(int j=0;j<allAs.size();j++)
          vect.addElement(allAs.elementAt(j));
      }
    }
    return vect;
  } //inheritedAssociationEnd()

  public Vector inheritedAssociationEnd()
  {
    return  inheritedAssociationEnd(this);
  } //inheritedAssociationEnd()

  /**
   * Own ends first, cloned so the inherited ones appended afterwards stay out of this classifier's
   * own list.
   */
  private Vector allAssociationEnd(Classifier caller)
  {
    Vector vect=(Vector)getAssociationEnd().clone();
    if(vect == null) vect = new Vector();
    Enumeration en =inheritedAssociationEnd(caller).elements();
    while(en.hasMoreElements())
      vect.addElement(en.nextElement());
    return vect;
  } //allAssociationEnd()

  /**
   * Starts the walk with this classifier as the caller to be skipped.
   */
  public Vector allAssociationEnd()
  {
    return allAssociationEnd(this);
  } //allAssociationEnd()

  /**
   *This method creates a <i>Vector</i> which includes the opposite
   *association end by looking in the model through the associations where
   *the <i>classifier</i> participate.
   *@return
   *      Vector containing all the opposite association end for this classifier.
   **/
  public Vector oppositeAssociationEnd()
  {
    Vector vect=new Vector();
    Association as;
    // Each association is visited once because getAssociations() already removes repeats.
    Enumeration assoc=getAssociations().elements();
    while(assoc.hasMoreElements())
    {
      as=(Association)Dictionary.get(assoc.nextElement());
      if(as != null)
      {
        Enumeration ends = as.getConnection().elements();
        while(ends.hasMoreElements())
        {
          AssociationEnd end = (AssociationEnd) Dictionary.get(ends.nextElement());
          // An end counts as opposite when its type is not this very object, compared by
          // reference; in an association whose ends are all typed by this classifier, none of them
          // is added.
          if((end != null) && (end.getType() != this) )
             vect.addElement(end.getId());
        }
      }
    }
    return vect;
  } //oppositeAssociationEnd()

  /**
   * Own opposite ends come from a fresh vector built by oppositeAssociationEnd(), then inherited
   * ones are appended in supertype order.
   */
  private Vector allOppositeAssociationEnd(Classifier caller)
  {
    Vector vect = (Vector) oppositeAssociationEnd().clone();
    if(vect == null)  vect = new Vector();
    Enumeration en = inheritedOppositeAssociationEnd(caller).elements();
    while(en.hasMoreElements())
      vect.addElement(en.nextElement());
    return vect;
  } //allOppositeAssociationEnd()

  /**
   * Public entry point that passes this classifier as the caller to skip.
   */
  public Vector allOppositeAssociationEnd()
  {
    return allOppositeAssociationEnd(this);
  } //allOppositeAssociationEnd()

  /**
   * Walks supertypes like inheritedFeatures, so the opposite ends of every ancestor are gathered,
   * each recomputed from that ancestor's own association ends.
   */
  private Vector inheritedOppositeAssociationEnd(Classifier caller)
  {
    Vector vect= new Vector();
    Vector allAs;
    Vector gen_superClass = getSupertype();
    GeneralizableElement gen;

    for(int i = 0; i < gen_superClass.size(); i++)
    {
      gen = (GeneralizableElement) Dictionary.get(gen_superClass.elementAt(i));
      if((gen != null) && (gen instanceof Classifier) && (gen != caller))
      {
        allAs=((Classifier)gen).allOppositeAssociationEnd(caller);
        for(int j=0;j<allAs.size();j++)
          vect.addElement(allAs.elementAt(j));
      } 
    }
    return vect;
  } //inheritedOppositeAssociationEnd()

  public Vector inheritedOppositeAssociationEnd()
  {
    return inheritedOppositeAssociationEnd(this);
  } //inheritedOppositeAssociationEnd()

  /**
   * Derives the associations from this classifier's own ends by asking each resolved end for its
   * association, in end order.
   */
  public Vector getAssociations()
  {
    Vector association = new Vector();
    AssociationEnd ae;
    Association as;
    Vector associationEnd=getAssociationEnd();
    for(int i=0;i<associationEnd.size();i++)
    {
      ae = (AssociationEnd)Dictionary.get(associationEnd.elementAt(i));
      as = (ae != null) ? ae.getAssociation() : null;
      // An association reached through several of this classifier's ends is listed once; ends
      // missing from Dictionary or without an association are ignored.
      if( (as!=null) && (!association.contains(as.getId())) )
        association.addElement(as.getId());
    }
    return association;
  } //getAssociations()

  /**
   * Same guarded supertype walk, applied to associations; unlike getAssociations(), the merged
   * result is not deduplicated, so an association reached through two supertypes appears twice.
   */
  private Vector inheritedAssociations(Classifier caller)
  {
    Vector vect = new Vector();
    Vector superClass_Associations;
    Vector superGen = getSupertype();

    GeneralizableElement gen;
    for(int i = 0; i < superGen.size(); i++)
    {
      gen = (GeneralizableElement)Dictionary.get(superGen.elementAt(i));      
      if((gen != null) && (gen instanceof Classifier) && (gen != caller))
      {
        superClass_Associations = ((Classifier)gen).allAssociations(caller);
        for(int j = 0; j < superClass_Associations.size(); j++)
          vect.addElement(superClass_Associations.elementAt(j));
      }
    }
    return vect;
  } //inheritedAssociations()

  public Vector inheritedAssociations()
  {
    return inheritedAssociations(this);
  } //inheritedAssociations()

  /**
   * Own associations first, then inherited ones; the clone keeps getAssociations()'s fresh vector
   * separate from the appended ids.
   */
  private Vector allAssociations(Classifier caller)
  {
    Vector vect=(Vector)getAssociations().clone();
    if(vect == null) vect = new Vector();
    Enumeration en = inheritedAssociations(caller).elements();
    while(en.hasMoreElements())
      vect.addElement(en.nextElement());
    return vect;
  } //allAssociations()

  public Vector allAssociations()
  {
    return allAssociations(this);
  } //allAssociations()

  /**
   * Own attributes are the resolvable ones from getAttribute(), followed by inherited ones
   * filtered by inheritedAttributes().
   */
  public Vector allAttributes()
  {
    Vector vect=(Vector)getAttribute().clone();
    if(vect == null) vect = new Vector();
    Enumeration en = inheritedAttributes().elements();
    while(en.hasMoreElements())
      vect.addElement(en.nextElement());
    return vect;
  } //allAttributes()

  /**
   * Keeps only inherited features that resolve to an Attribute, in supertype-walk order.
   */
  public Vector inheritedAttributes()
  {
    Vector vect= new Vector();
    Vector allAttr=inheritedFeatures(this);
    for(int i=0;i<allAttr.size();i++)
    {
      if((Dictionary.get(allAttr.elementAt(i))) instanceof Attribute)
        vect.addElement(allAttr.elementAt(i));
    }
    return vect;
  } //inheritedAttributes()

   /**
   * This method adds a new id (identification) of realization to<i>realization</i>vector.
   */
  public void setRealization(String real)
  {
    realization.addElement(real);
  } // setRealization()
  /**
   * This method adds a new id (identification) of specification to
   * <i>specification</i> vector.
   **/
  public void setSpecification(String sp)
  {
    specification.addElement(sp);
  } // setSpecification()

  /**
   * Returns the internal vector filled by setSpecification(), not a copy.
   */
  public Vector getSpecification()
  {
    return specification;
  } //getSpecification()
  /**
   * This method adds a new reference to<i>Classifier</i> which is connected
   *to it.
   *@param ref
   *      Actual reference to<i> Classifier</i> which is to be added.
   **/
  public void add(Reference ref)
  {
    // References that are null or have no role are dropped before the superclass sees them.
    if(ref==null) return;
    if(ref.getRole()==null) return;
    // The superclass handles the reference first; this class only records the association end case
    // in addition.
    super.add(ref);

    // Only the "associationEnd" role is stored here; the idref becomes one of the ids that the
    // association queries resolve.
    if( ref.getRole().equals("associationEnd") )
    	associationEnd.addElement(ref.getIdref());
  } //add (ref)

  /**
   * Runs the superclass checks first, then four groups of checks on the merged own and inherited
   * lists; each clashing pair appends one message and one getIndex() entry to Content, adds one
   * error and makes the result false.
   */
  public boolean check()
  {
    String message = new String();
    String message1= new String();
    String message2= new String();
    String message3= new String();
    String message4= new String();
    String message5= new String();
    Feature f1, f2;
    BehavioralFeature op1, op2;
    Attribute a1, a2;
    ModelElement me1;
    AssociationEnd oppEnd1, oppEnd2;
    String signF1, signF2;
    boolean checkCode1=true, checkCode2=true, checkCode3 = true;
    boolean checkCode4=true, checkCode5=true, checkCode6=true;

    // The counters are read after super.check() so the errors counted here are added on top of any
    // it already recorded, and written back at the end.
    boolean result=super.check();

    int warnings=getWarnings();
    int errors=getErrors();

    // Features include inherited ones, so an operation whose signature matches one in a supertype
    // is reported just like two clashing ones in this classifier.
    Vector vect=allFeatures();
    Content.check.append("Checking Classifier[1]: Same signature features... ");
    // Each unordered pair is compared once (j starts after i): three features sharing a signature
    // yield three pairs, hence three messages and three errors. With fewer than two features the
    // loop does not run.
    for(int i=0;i<(vect.size()-1);i++)
    {
      for(int j=i+1;j<vect.size();j++)
      {
        f1 = ((Feature)Dictionary.get(vect.elementAt(i)));
        f2 = ((Feature)Dictionary.get(vect.elementAt(j)));

        // Signatures are only compared between features of the same kind: two Operations, two
        // Methods or two Receptions.
        if( (f1 instanceof Operation) && (f2 instanceof Operation)
            || (f1 instanceof Method) && (f2 instanceof Method)
            || (f1 instanceof Reception) && (f2 instanceof Reception) )
        {
          op1 = (BehavioralFeature)f1;
          op2 = (BehavioralFeature)f2;
          signF1 = (op1!= null)?op1.getSignature():null;
          signF2 = (op2!= null)?op2.getSignature():null;

          // Comparison ignores case, so signatures differing only in letter case still clash; a
          // missing signature never clashes.
          if( (signF1 != null) && (signF2 != null) && signF1.equalsIgnoreCase(signF2) )
          {
            message= new String("! ERROR: feature '" +op1.getIdentification()+"' and '"+
                 op2.getIdentification()+ "' have same signature in Classifier '"+
                 getIdentification()+"'");
            Content.checkList.add(message);
            Content.checkId.addElement( new Integer(getIndex()) );
            checkCode1=false;
            result=false;
            errors++;
          }
        }
      }
    }

    // One OK or failed line is written per check group, whatever the number of clashes found.
    if(checkCode1) Content.check.append("OK!\n");
    else Content.check.append("failed!\n");
    Content.check.append("Checking Classifier[2]: Same name attributes... ");

    // Attribute names are compared pairwise and case-insensitively across own and inherited
    // attributes; an attribute listed twice because of a repeated supertype clashes with itself.
    vect=allAttributes();
    for(int i=0;i<(vect.size()-1);i++)
    {
      for(int j=i+1;j<vect.size();j++)
      {
        a1 = ((Attribute)Dictionary.get(vect.elementAt(i)));
        a2 = ((Attribute)Dictionary.get(vect.elementAt(j)));

        String name1 = (a1!= null)?a1.getName():null;
        String name2 = (a2!= null)?a2.getName():null;

        if( (name1 != null) && (name2 != null) && name1.equalsIgnoreCase(name2) )
        {
          message1= new String("! ERROR: more than an attribute has been named '"
               + name1 +"' in '"+ getIdentification()+"'");
          Content.checkList.add(message1);
          Content.checkId.addElement( new Integer(getIndex()) );
          checkCode2=false;
          result=false;
          errors++;
        }
      }
    }
    if(checkCode2) Content.check.append("OK!\n");
    else Content.check.append("failed!\n");
    Content.check.append("Checking Classifier[3]: Same name association ends... ");

    // Opposite end names are compared the same way, including opposite ends gathered from
    // supertypes.
    vect=allOppositeAssociationEnd();
    for(int i=0;i<(vect.size()-1);i++)
    {
      for(int j=i+1;j<vect.size();j++)
      {
        oppEnd1 = ((AssociationEnd)Dictionary.get(vect.elementAt(i)));
        oppEnd2 = ((AssociationEnd)Dictionary.get(vect.elementAt(j)));

        String name1 = (oppEnd1!= null)?oppEnd1.getName():null;
        String name2 = (oppEnd2!= null)?oppEnd2.getName():null;

        if( (name1 != null) && (name2 != null) && name1.equalsIgnoreCase(name2) )
        {
          message2= new String("! ERROR: more than an opposite association end has been named '"
                + name1 +"' in '"+ getIdentification()+"'");
          Content.checkList.add(message2);
          Content.checkId.addElement( new Integer(getIndex()) );
          checkCode3=false;
          result=false;
          errors++;
        }
      }
    }
    if(checkCode3) Content.check.append("OK!\n");
    else Content.check.append("failed!\n");
    
    // Checks 4 and 5 compare names across kinds: attributes against opposite ends, attributes
    // against owned elements, and opposite ends against owned elements, each as a full cross
    // product.
    Content.check.append("Checking Classifier[4-5]: Names conflicts... ");
    Vector vectAtt = allAttributes();
    Vector vectOppAsEnd = allOppositeAssociationEnd();
    // allOwnedElement() is the only input to these checks not defined in this class.
    Vector vectOwn = allOwnedElement();
    for(int i=0;i<vectAtt.size();i++)
    {
      for(int j=0;j<vectOppAsEnd.size();j++)
      {
        a1 = ((Attribute)Dictionary.get(vectAtt.elementAt(i)));
        oppEnd1 = ((AssociationEnd)Dictionary.get(vectOppAsEnd.elementAt(j)));
          
        String name1 = (a1!= null)?a1.getName():null;
        String name2 = (oppEnd1!= null)?oppEnd1.getName():null;

        if( (name1 != null) && (name2 != null) && name1.equalsIgnoreCase(name2) )
        {
          message3= new String("! ERROR: both an attribute and an opposite association end have been named '"
                + name1+"' in '"+ getIdentification()+"'");
          Content.checkList.add(message3);
          Content.checkId.addElement( new Integer(getIndex()) );
          checkCode4=false;
          result=false;
          errors++;
        }
      }
    }
    for(int i=0;i<vectAtt.size();i++)
    {
      for(int j=0;j<vectOwn.size();j++)
      {
        a1 = ((Attribute)Dictionary.get(vectAtt.elementAt(i)));
        me1 = ((ModelElement)Dictionary.get(vectOwn.elementAt(j)));

        String name1 = (a1!= null)?a1.getName():null;
        String name2 = (me1!= null)?me1.getName():null;

        if( (name1 != null) && (name2 != null) && name1.equalsIgnoreCase(name2) )
        {
          message4= new String("! ERROR: both an attribute and an owned element have been named '"
          + name1+"' in '"+ getIdentification()+"'");
          Content.checkList.add(message4);
          Content.checkId.addElement( new Integer(getIndex()) );
          checkCode5=false;
          result=false;
          errors++;
        }
      }
    }
    for(int i=0;i<vectOppAsEnd.size();i++)
    {
      for(int j=0;j<vectOwn.size();j++)
      {
        oppEnd1 = ((AssociationEnd)Dictionary.get(vectOppAsEnd.elementAt(i)));
        me1 = ((ModelElement)Dictionary.get(vectOwn.elementAt(j)));

		String name1 = (oppEnd1!= null)?oppEnd1.getName():null;
		String name2 = (me1!= null)?me1.getName():null;

        if( (name1 != null) && (name2 != null) && name1.equalsIgnoreCase(name2) )
        {
          message5= new String("! ERROR: both an opposite association end and an owned element have been named '"
            + name1+"' in '"+ getIdentification()+"'");
          Content.checkList.add(message5);
          Content.checkId.addElement( new Integer(getIndex()) );
          checkCode6=false;
          result=false;
          errors++;
        }
      }
    }
    // The three cross-kind checks share a single OK or failed line.
    if(checkCode4 && checkCode5 && checkCode6) Content.check.append("OK!\n");
    else Content.check.append("failed!\n");
    // Writes back the starting counts plus the errors found here; warnings are restored unchanged.
    setWarnings(warnings);
    setErrors(errors);
    return result;
  } //check()
  
  /**
   * Fills the Content panels for this classifier after the superclass has written its part, so
   * these lines follow the general element information.
   */
  public void getInfo()
  {
    super.getInfo();

    AssociationEnd associationEnd;
    Association as;
    Attribute attribute;
    Operation op;

    Enumeration en;
    Vector vect;
    String msg=new String();

    // The attribute and operation buttons are enabled for every classifier, even one with no
    // attributes or operations.
    Content.attributesBt.setEnabled(true);
    Content.operationsBt.setEnabled(true);

    Content.ta.append("abstract      : "+getIsAbstract()+"\n");
    Content.ta.append("root          : "+getIsRoot()+"\n");
    Content.ta.append("leaf          : "+getIsLeaf()+"\n");

    // Each entry added to a Content list is paired with the element's index in the matching id
    // vector, so both must grow together to stay aligned.
    vect=getAttribute();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      attribute=(Attribute)Dictionary.get(en.nextElement());
      Content.attributesList.add(attribute.getIdentification());
      Content.attributesId.addElement( new Integer(attribute.getIndex()) );
    }
    // Inherited attributes are marked " (inherited)" and listed after own ones; these lookups have
    // no null test, which relies on inheritedAttributes() only returning ids that resolved to an
    // Attribute.
    vect=inheritedAttributes();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      attribute=(Attribute)Dictionary.get(en.nextElement());
      msg=attribute.getIdentification()+" (inherited)";
      Content.attributesList.add(msg);
      Content.attributesId.addElement( new Integer(attribute.getIndex()) );
    }
    // Opposite ends are shown in the attribute list, since from this classifier they act as
    // navigable roles.
    vect=oppositeAssociationEnd();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      associationEnd=(AssociationEnd)Dictionary.get(en.nextElement());
      msg=associationEnd.getIdentification()+" (opposite role)";
      Content.attributesList.add(msg);
      Content.attributesId.addElement( new Integer(associationEnd.getIndex()) );
    }
    vect=inheritedOppositeAssociationEnd();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      associationEnd=(AssociationEnd)Dictionary.get(en.nextElement());
      msg=associationEnd.getIdentification()+" (opposite role - inherited)";
      Content.attributesList.add(msg);
      Content.attributesId.addElement( new Integer(associationEnd.getIndex()) );
    }
    vect=getOperation();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      op=(Operation)Dictionary.get(en.nextElement());
      Content.operationsList.add(op.getIdentification());
      Content.operationsId.addElement( new Integer(op.getIndex()) );
    }
    vect=inheritedOperations();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      op=(Operation)Dictionary.get(en.nextElement());
      msg=op.getIdentification()+" (inherited)";
      Content.operationsList.add(msg);
      Content.operationsId.addElement( new Integer(op.getIndex()) );
    }
    // This classifier's own ends come straight from the id vector and may not resolve, hence the
    // null test before each is listed.
    vect=getAssociationEnd();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      associationEnd=(AssociationEnd)Dictionary.get(en.nextElement());
      if(associationEnd!=null)
      {
        msg="role type  : "+associationEnd.getIdentification();
        Content.relationsList.add(msg);
        Content.relationsId.addElement( new Integer(associationEnd.getIndex()) );
      }
    }
    vect=inheritedAssociationEnd();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      associationEnd=(AssociationEnd)Dictionary.get(en.nextElement());
      if(associationEnd!=null)
      {
        msg="role type  : "+associationEnd.getIdentification()+" (inherited)";
        Content.relationsList.add(msg);
        Content.relationsId.addElement( new Integer(associationEnd.getIndex()) );
      }
    }
    // Associations are listed after the ends: own ones first, then inherited ones marked "
    // (inherited)".
    vect=getAssociations();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      as=(Association)Dictionary.get(en.nextElement());
      if(as!=null)
      {
        msg="role in    : "+as.getIdentification();
        Content.relationsList.add(msg);
        Content.relationsId.addElement( new Integer(as.getIndex()) );
      }
    }
    vect=inheritedAssociations();
    en=vect.elements();
    while(en.hasMoreElements())
    {
      as=(Association)Dictionary.get(en.nextElement());
      if(as!=null)
      {
        msg="role in    : "+as.getIdentification()+" (inherited)";
        Content.relationsList.add(msg);
        Content.relationsId.addElement( new Integer(as.getIndex()) );
      }
    }
    // Moves the caret back to the start so the text area shows the information from its first
    // line.
    Content.ta.setCaretPosition(0);
  } //getInfo()
} //Classifier
