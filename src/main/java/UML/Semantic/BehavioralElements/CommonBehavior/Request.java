package UML.Semantic.BehavioralElements.CommonBehavior;

/**
 * A request to an object: an Operation or a Signal.
 */
public interface Request {
}
