package UML.Semantic.Foundation.Core;

import UML.Semantic.Foundation.DataTypes.BooleanExpression;

import java.util.Vector;

/**
 * This metaclass represents the BNF element<i>Constraint</i>.<br><br>
 * Models the semantic relationship among ModelElements.
 */

public class Constraint extends ModelElement
{
  /**
   *This private field collects the <i>boolean expression</i> for this constraint.
   **/
  private BooleanExpression body;
  /**
   *This private field collects the identifications (id) of the
   *constrained elements.
   **/
  private Vector constrainedElement =  new Vector();
  /**
   * Default constructor.<br>
   * Constructs <i>Constraint</i> with default values and sets
   * <i>elementType</i>="Constraint".
   */
  public Constraint()
  {
    setElementType("Constraint");
  } //Constraint()
  /**
   * Sets the boolean expression of the constraint, replacing any previous one.
   *@param e
   *      Actual boolean expression to be set as the constraint's body.
   **/
  public void add(BooleanExpression e)
  {
    // A second call replaces the earlier expression; passing null clears it.
    body=e;
  } //add (e)
  /**
   * Returns the constraint's <i>body</i>.
   *@return
   *      The constraint's body.
   **/
  public BooleanExpression getBody()
  {
    return body;
  } //getBody()

  /**
   * Adds the passed element's identification to the constrainedElement's list.
   *@param s
   *             The actual element's identification to be added to the list.
   */
  public void setConstrainedElement(String s)
  {
    // Appends, so repeated ids are kept and nothing is replaced.
    constrainedElement.addElement(s);
  } //setConstrainedElement()
  /**
   * Checks the constraint using the checks of the model element.
   **/
  public boolean check()
  {
    // Adds no checks of its own; the result is the ModelElement check unchanged.
    return super.check();
  }
}
