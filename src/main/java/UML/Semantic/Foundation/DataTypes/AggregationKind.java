package UML.Semantic.Foundation.DataTypes;

/**
 * the kinds of aggregation
 * Aggregation values
 * none - The element is not a part in an aggregation
 * shared - The element is part in a shared aggregation
 * composite - The element is a composite part in an aggregation
 */
public class AggregationKind extends Enumeration {
	
	public AggregationKind() {
		// The first literal, none, is what setKind falls back to on an unknown kind.
		super("none, shared, composite");
		setElementType("AggregationKind");
	}

}
