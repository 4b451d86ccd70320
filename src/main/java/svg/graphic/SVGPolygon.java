/*
 * A closed polygon that paints its fill and outline; it keeps the inherited fillMap, which leaves
 * the hit map unchanged.
 */
package svg.graphic;

import java.awt.Graphics;
import java.util.StringTokenizer;

public class SVGPolygon extends SVGGraphic
{
	private int xpoints[];
	private int ypoints[];
	private int npoints;

	public SVGPolygon()
	{
		super();
	}

	public void setPoints( String value )
	{
		// Whitespace separates points and a comma separates the two coordinates, so "10,20 30,40"
		// gives two points; an empty string leaves no point 0, and the last line throws.
		StringTokenizer st = new StringTokenizer( value );
		npoints = st.countTokens();
		xpoints = new int [ npoints ];
		ypoints = new int [ npoints ];

		for( int i = 0 ; i < npoints ; i++ )
		{
			StringTokenizer point = new StringTokenizer( st.nextToken() , "," );
			xpoints[ i ] = new Integer( point.nextToken() ).intValue();
			ypoints[ i ] = new Integer( point.nextToken() ).intValue();
		}
		setLocation( xpoints[ 0 ] , ypoints[ 0 ] );
	}

	public void update( Graphics g )
	{
		paint( g );
	}

	public void paint( Graphics g )
	{
		g.setColor( fillColor );
		g.fillPolygon( xpoints , ypoints , npoints );
		g.setColor( strokeColor );
		g.drawPolygon( xpoints , ypoints , npoints );
	}
}
