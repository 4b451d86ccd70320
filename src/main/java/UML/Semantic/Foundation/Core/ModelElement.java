package UML.Semantic.Foundation.Core;

import UML.Semantic.BehavioralElements.StateMachines.Partition;
import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.AuxiliaryElements.Binding;
import UML.Semantic.Foundation.DataTypes.Name;
import UML.Semantic.Foundation.DataTypes.VisibilityKind;
import UML.Semantic.Foundation.ExtensionMechanisms.Stereotype;

import XMI.Content;
import XMI.Locator;

import java.util.Vector;

/** The Element that has an extension mechanism. 
 *
 *  The ModelElement metaclass is one of the most important 
 *  in the metamodel, and applies to all entities at all meta-levels. 
 *  For example the Class, Instance, Stimulus etc.
 */
public abstract class ModelElement implements Element {
    
    
    // ATTRIBUTES AND LINKS FROM XMI
    
    /** The identifier. */
    private String id;
    /** The label. */
    private String label;
    /** The uuid. */
    private String uuid;
    /** The href. */
    private String href;
    /** The title. */
    private String title;
    
    /** The locators. */
    private Vector locator = new Vector();
    
    /** The idref. */
    private String idref;
    
    /** The uuidref. */
    private String uuidref;

    
    
    // OPERATIONS UNION
    
    
    public void setId(String name){
	
	// The literal text "null" counts as absent, so it leaves any earlier id in place. A Java null
	// argument throws NullPointerException here, so callers must pass a string.
	if(!name.equals("null")){
	    this.id = name;}
    }
    
    /**
     * Unlike the id, href, title and idref setters, the label is stored as given, even the text
     * "null".
     */
    public void setLabel(String name) {
	this.label = name;
    }
    
    public void setUuid(String uuid) {
	this.uuid = uuid;
    }
    
    public void setHref(String name) {
	// Same "null" filter as setId; getInfo only lists a link when href is set.
	if(!name.equals("null")){
	    this.href = name;}
    }
    
    public void setTitle(String name){
	if(!name.equals("null")){
	    this.title = name;}
    }
    
    public void add(Locator r) {
	locator.addElement(r);
    }
    
    public void setIdref(String name){
	if(!name.equals("null")){
	    this.idref = name;}
    }

    public void setUuidref(String name){
	this.uuidref = name;
    }

    public String getId(){
	return id;
    }
    
    public String getLabel(){
	return label;
    }
    
    public String getUuid(){
	return uuid;
    }
    
    public String getHref(){
	return href;
    }
    
    public String getTitle(){
	return title;
    }
    
    public Vector getLocator(){
	return locator;
    }
    
    public String getIdref(){
	return idref;
    }
    
    public String getUuidref(){
	return uuidref;
    }
    
    /** The name. */
    private Name name;

    /** The constraint. */
    private Vector constraint = new Vector();

    /** The stereotype. */
    private String stereotype;

    /** The tagged value. */
    private Vector taggedValue = new Vector();

    /** The namespace. */
    private String namespace;

    /** The visibility. */
    private VisibilityKind visibility;

    /** The provision. */
    private Vector provision = new Vector();

    /** The requirement. */
    private Vector requirement = new Vector();

    /** The template parameter. */
    private Vector templateParameter = new Vector();

    /** The template. */
    private String template;

    /** The binding. */
    private String binding;

    /** The view. */
    private Vector view = new Vector();

    /** The implementation. */
    private Vector implementation = new Vector();

    /** The collaboration. */
    private Vector collaboration = new Vector();

    /** The behavior. */
    private Vector behavior = new Vector();

    /** The partition. */
    private Partition partition;

    /** The package. */
    private Vector Package = new Vector();
    
    /** The element type. */
    private String elementType = "Element";
    
    /** is owned. */
    private boolean isOwned;
    
    /** The index. */
    private int index;
    
    /** The warnings. */
    private int warnings;
    
    /** The errors. */
    private int errors;
    
    // OPERATIONS IMPLEMENTATION
    
    /**
     * Sets the name.
     *
     * @param s the new name
     */
    public void setName(String s) {
	// Each call replaces the Name object; getName returns its body.
	name = new Name(s);
    }
    
    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
	if (name != null)
	    return name.getBody();
	return null;
    }
    
    /**
     * Gets the identification. The name or, if there is none, the id of the element.
     *
     * @return the identification
     */
    public String getIdentification() {
	// Falls back to the id so that panels and check messages still have a label. This returns null
	// only when both name and id are unset.
	if (name != null)
	    return name.getBody();
	return id;
    }
    
    /**
     * Sets the namespace.
     *
     * @param s the new namespace
     */
    public void setNamespace(String s) {
	namespace = s;
    }
    
    /**
     * Gets the namespace.
     *
     * @return the namespace
     */
    public Namespace getNamespace() {
	// Only the dictionary key is stored, and it is resolved on every call. The namespace can
	// therefore be named before it is registered.
	if (namespace != null)
	    return (Namespace)Dictionary.get(namespace);
	return null;
    }
    
    /**
     * Gets the namespace id.
     *
     * @return the namespace id
     */
    public String getNamespaceId() {
	return namespace;
    }
    
    /**
     * Sets the visibility.
     *
     * @param s the new visibility
     */
    public void setVisibility(String s) {
	// The kind object is created on the first set, so getVisibility stays null until a visibility
	// is given.
	if (visibility == null)
	    visibility = new VisibilityKind();
	visibility.setKind(s);
    }
    
    /**
     * Gets the visibility.
     *
     * @return the visibility
     */
    public String getVisibility() {
	if (visibility != null)
	    return visibility.getKind();
	return null;
    }
    
    /**
     * Gets the visibility symbol.
     *
     * @return the visibility symbol
     */
    public String getVisibilitySymbol() {
	// "?" covers both an unset visibility and any kind other than public, protected or private.
	String s = "?";
	if (visibility != null) {
	    String v = visibility.getKind();
	    if (v != null) {
		if (v.equals("public")) s = "+";
		if (v.equals("protected")) s = "#";
		if (v.equals("private")) s = "-";
	    }
	}
	return s;
    }
    
    /**
     * Gets the stereotype.
     *
     * @return the stereotype
     */
    public Stereotype getStereotype()  {
	if (stereotype != null)
	    return (Stereotype)Dictionary.get(stereotype);
	return null;
    }
    
    /**
     * Sets the template.
     *
     * @param t the new template
     */
    public void setTemplate(String t) {
	template = t;
    }

    /**
     * Gets the template.
     *
     * @return the template
     */
    public ModelElement getTemplate() {
	if (template != null)
	    return (ModelElement)Dictionary.get(template);
	return null;
    }
    
    /**
     * Gets the template parameter list.
     *
     * @return the template parameter list
     */
    public String getTemplateParameterList() {
	// Joins "name : Type" entries with ", ". For example, T and U of type Integer give "T :
	// Integer, U : Integer". An unnamed parameter shows only its type. Each stored key is expected
	// to resolve to a registered Parameter.
	String s = ""; 
	int size = templateParameter.size();
	for (int i=0; i<size; i++) {
	    Parameter p = (Parameter)Dictionary.get((String)templateParameter.elementAt(i));
	    if (i != 0) s += ", ";
	    if (p.getName() != null) s += p.getName();
	    if (p.getType() != null) {
		if (p.getName() != null) s += " : ";
		s += p.getType().getName();
	    }
	}
	return s;
    }
    
    /**
     * Gets the binding list.
     *
     * @return the binding list
     */
    public String getBindingList() {
	// The stored key must resolve to a registered Binding by the time this runs.
	if (binding != null) {
	    Binding b = (Binding)Dictionary.get(binding);
	    return b.getArgumentList();
	}
	return null;
    }
    
    /**
     * Gets the constraint list.
     *
     * @return the constraint list
     */
    public String getConstraintList() {
	// A constraint without a body still adds its separator, so bodies "a" then none give "a, ".
	String s = ""; 
	int size = constraint.size();
	for (int i=0; i<size; i++) {
	    Constraint c = (Constraint)Dictionary.get((String)constraint.elementAt(i));
	    if (i != 0) s += ", ";
	    if (c.getBody() != null)
		s += c.getBody().getBody();
	}
	return s;
    }
    
    /**
     * Sets the element type.
     *
     * @param s the new element type
     */
    public void setElementType(String s) {
	elementType = s;
    }
    
    /**
     * Gets the element type.
     *
     * @return the element type
     */
    public String getElementType() {
	return elementType;
    }
    
    /**
     * Sets whether the element is owned by its namespace.
     *
     * @param s the new is owned
     */
    public void setIsOwned(String s) {
	// Boolean parses "true" case-insensitively; any other text, including null, gives false.
	isOwned = (new Boolean(s)).booleanValue();
    }
    
    /**
     * Gets is owned.
     *
     * @return true, if is owned
     */
    public boolean getIsOwned() {
	return isOwned;
    }
    
    /**
     * Sets the index.
     *
     * @param i the new index
     */
    public void setIndex(int i) {
	index = i;
    }
    
    /**
     * Gets the index.
     *
     * @return the index
     */
    public int getIndex() {
	return index;
    }
    
    /**
     * Sets the warnings.
     *
     * @param i the new warnings
     */
    public void setWarnings(int i) {
	warnings = i;
    }
    
    /**
     * Gets the warnings.
     *
     * @return the warnings
     */
    public int getWarnings() {
	return warnings;
    }
    
    /**
     * Sets the errors.
     *
     * @param i the new errors
     */
    public void setErrors(int i) {
	errors = i;
    }
    
    /**
     * Gets the errors.
     *
     * @return the errors
     */
    public int getErrors() {
	return errors;
    }
    
    // OPERATIONS USED TO NAVIGATE
    
    /**
     * Registers the element in the dictionary and links it by its key.
     *
     * @param me the element to add
     */
    public void add(ModelElement me) {
	
	// Key choice: an element with its own id is registered under that id and its uuid. One with
	// only an idref points at an element defined elsewhere and is not registered here. With
	// neither, a generated key is assigned as its id.
	String key;
	if (me.getId() != null) {
	    key = me.getId();
	    Dictionary.put(key, me);
	    Dictionary.put(me.getUuid(), me);
	}
	else
	    if (me.getIdref() != null) {
		key = me.getIdref();    
	    }
	    else {    
		key = Dictionary.nextKey();
		me.setId(key);
	    }
	
	// The key then goes into the slot for the element's kind. Stereotype and Binding hold one key,
	// so a later one replaces the earlier. Constraints and template parameters accumulate in
	// order. Other kinds get no link here.
	if (me instanceof Stereotype) {
	    stereotype = key;
	    return;
	};
	if (me instanceof Constraint) {
	    constraint.addElement(key);
	    return;
	};
	if (me instanceof Parameter) {
	    templateParameter.addElement(key);
	    return;
	};
	if (me instanceof Binding) {
	    binding = key;
	}
    }
    
    // utilities
    
    /**
     * Check.
     *
     * @return true, if successful
     */
    public boolean check() {
	// Resets the counters. Subclasses call this first and add their own counts, so repeated checks
	// do not pile up totals.
	setWarnings(0);
	setErrors(0);
	return true;
    }
    
    /**
     * Shows the element's info in the content panel.
     */
    public void getInfo() {
	
	// Sets the base button state. Subclasses call this first, then enable the buttons they use,
	// such as the parameters button for operations.
	Content.show(Content.ta);
	Content.invertButton(Content.generalBt);
	Content.generalBt.setEnabled(true);
	Content.relationsBt.setEnabled(true);
	Content.attributesBt.setEnabled(false);
	Content.operationsBt.setEnabled(false);
	Content.parametersBt.setEnabled(false);
	Content. checkBt.setEnabled(true);
	
	// linkList and linkId stay index-aligned: each shown title or href is paired with the href at
	// the same position.
	Content.linkList.removeAll();
	Content.linkId.removeAllElements();
	
	if(getHref()!=null) {
	    if(getTitle()!=null) {
		Content.linkList.add(getTitle());
	    }
	    else Content.linkList.add(getHref());
	    Content.linkId.addElement(getHref());
	}
	
	Vector lk = getLocator();
	for (int i=0;i<lk.size();i++) {
	    Locator l = (Locator) lk.elementAt(i);
	    if(l.getHref()!=null) {
		if(l.getTitle()!=null) {
		    Content.linkList.add(l.getTitle());
		    // titleSet maps an href to the locator's target when it has one, otherwise to its
		    // title.
		    if(l.getTarget()==null) 
			Content.titleSet.put(l.getHref(),l.getTitle());
		    else 
			Content.titleSet.put(l.getHref(),l.getTarget());
		}
		else Content.linkList.add(l.getHref());
		Content.linkId.addElement(l.getHref());
	    }    
	}
	
	Content.ta.setText("");
	
	if (getName() != null) {
	    Content.ta.append("name          : "+getName()+"\n"); 
	}
	else {
	    Content.ta.append("name          : undefined ?\n");
	}
	Content.ta.append("id            : "+getId()+"\n");
	Content.ta.append("\n");
	
	if (getVisibility() != null) {
	    Content.ta.append("visibility    : "+getVisibility()+"\n");
	}
	else {
	    Content.ta.append("visibility    : undefined ?\n");
	}
	
	Content.ta.append("element type  : "+getElementType()+"\n"); 
	Content.ta.append("\n");
	
	// Every side list is cleared here, so subclass getInfo, which runs after this, appends to
	// empty lists.
	Content.attributesList.removeAll();
	Content.attributesId.removeAllElements();
	Content.operationsList.removeAll();
	Content.operationsId.removeAllElements();
	Content.relationsList.removeAll();
	Content.relationsId.removeAllElements();
	Content.parametersList.removeAll();
	Content.parametersId.removeAllElements();
	
	ModelElement namespace = getNamespace();
	if (namespace != null) {
	    Content.relationsList.add("namespace  : "+namespace.getIdentification());
	    // relationsId holds each related element's index at the same position as its relationsList
	    // entry.
	    Content.relationsId.addElement(new Integer(namespace.getIndex()));
	}    
	ModelElement ste = getStereotype();
	if (ste != null) {
	    Content.relationsList.add("stereotype : "+ste.getIdentification());
	    Content.relationsId.addElement(new Integer(ste.getIndex()));
	}
	
	Content.check.setText("");
	Content.checkList.removeAll();
	Content.checkId.removeAllElements();
	
	// Scrolls the text area back to the top. Subclasses repeat this after appending their own
	// lines.
	Content.ta.setCaretPosition(0);
    }
}
