package UML.Semantic.Foundation.DataTypes;

/**
 * An inclusive interval of non-negative integers beginning with a lower
 * bound and ending with an upper bound.
 * No check is needed on the combination, because if the ranges were
 * found unconsistent or impossible to be possitive, the value is corrected 
 * soon on rising an exception and assigning a default value.
 */

public class MultiplicityRange {
  /** flag for unspecified bounds */
	public static final int UNSPECIFIED = -1;
  /** flag for unlimited bound */
	public static final int UNLIMITED = -2;

	private static final String unlimitedSymbol = "*";
	/**
	 * Either bound holds a non-negative count, UNSPECIFIED or UNLIMITED.
	 */
	private int lower;
	private int upper;
    private String elementType;


	/**
	 * Creates a new instance with a single value used as the lower bound.
	 */
	public MultiplicityRange(String k) {
		// upper stays UNSPECIFIED here, so "5" gives lower 5 and upper -1.
		lower = UNSPECIFIED;
		upper = UNSPECIFIED;
		elementType = "MultiplicityRange";
		setLower(k);
	}
	/**
	 * Creates a new instance with a lower bound and an upper bound.
	 */
	public MultiplicityRange(String k, String j) {
		lower = UNSPECIFIED;
		upper = UNSPECIFIED;
		elementType = "MultiplicityRange";
		// lower is set while upper is still UNSPECIFIED, so only setUpper checks their order;
		// "5","3" ends as lower 5, upper UNLIMITED.
		setLower(k);
		setUpper(j);
	}

	/**
	 * Sets the value for the lower bound.
	 * if the parsing fails, than lower is set =0 by default
	 * In case of * the range is unlimited 
	 */
	public void setLower( String newLower) {
		if ( newLower == null) return;

		if (newLower.equals(unlimitedSymbol)) {
			lower = UNLIMITED;
			return;
		}
		try {
			// Non-numeric text throws NumberFormatException and ends in the 0 default, as does a
			// negative value.
			lower = Integer.valueOf(newLower).intValue();
			if (lower < 0)
				throw new Exception("Exception: cannot assign negative bound '" +lower+ "'");
			// The order check applies only once a limited upper bound has been set.
			if ((upper != UNSPECIFIED) && (upper != UNLIMITED) && (lower > upper))
				throw new Exception("Exception: lower bound cannot be greater than upper bound");
		}
		catch (Exception e) {
			System.out.println( e.getMessage());
			lower = 0;
			System.out.println( "lower bound set to 0 by default");
		}
	}
	/**
	 * Sets the value for the upper bound from a String.
	 */
	public void setUpper( String newUpper) {
		if ( newUpper == null) return;

		if (newUpper.equals(unlimitedSymbol)) {
			upper = UNLIMITED;
			return;
		}
		try {
			upper = Integer.valueOf(newUpper).intValue();
			if (upper < 0)
				throw new Exception("Exception: cannot assign negative bound '" +upper+ "'");
			if ((lower != UNSPECIFIED) && (lower > upper))
				throw new Exception("Exception: lower bound cannot be greater than upper bound");
		}
		catch (Exception e) {
			System.out.println( e.getMessage());
			// Any rejected upper bound, including one below lower, becomes UNLIMITED.
			upper = UNLIMITED;
			System.out.println( "upper bound set to unlimited by default");
		}
	}
	/**
	 * Returns the value of the lower bound as an Integer.
	 */
	public int getLower() {
		return lower;
	}
	/**
	 * Returns the value of the upper bound as an Integer.
	 */
	public int getUpper() {
		return upper;
	}

	/**
	 * Sets the value of the type of this MultiplicityRange.
	 * @param t to be set
	 */
	public void setElementType( String t) {
		elementType = t;
	}

	/**
	 * Returns the value of the type of this MultiplicityRange.
	 */
	public String getElementType() {
		return elementType;
	}
}
