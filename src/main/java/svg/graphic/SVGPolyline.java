package svg.graphic;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.StringTokenizer;

public class SVGPolyline extends SVGGraphic
{
	private int xpoints[];
	private int ypoints[];
	private int npoints;

	public SVGPolyline()
	{
	 	super();
	}

	public void setPoints( String value )
	{
		StringTokenizer st = new StringTokenizer( value );
		npoints = st.countTokens();
		xpoints = new int [ npoints ];
		ypoints = new int [ npoints ];

		for( int i = 0 ; i < npoints ; i++ )
		{
			StringTokenizer point = new StringTokenizer( st.nextToken() , "," );
			xpoints[ i ] = new Integer( point.nextToken() );
			ypoints[ i ] = new Integer( point.nextToken() );
		}
	}

	/**
	 * The box from the smallest to the largest x and y. For example, points 2,5 and 8,1 give
	 * (2,1,6,4). The starting values assume coordinates between 0 and 99999.
	 */
	public Rectangle getBounds()
	{
		int minX = 99999;
		int minY = 99999;
		int maxX = 0;
		int maxY = 0;

		for( int i = 0 ; i < npoints ; i++ )
		{
			if( xpoints[ i ] < minX ) minX = xpoints[ i ];
			if( ypoints[ i ] < minY ) minY = ypoints[ i ];
			if( xpoints[ i ] > maxX ) maxX = xpoints[ i ];
			if( ypoints[ i ] > maxY ) maxY = ypoints[ i ];
		}

		return new Rectangle( minX , minY , maxX - minX , maxY - minY );
	}

	// Marks the cells around each segment, within the given width, as belonging to the group
	public int[][] fillMap( int map[][] , int id )
	{
		int width = 3;
		for( int k = 0 ; k < npoints - 1 ; k++ )
		{
			// Seven passes with j from -3 to 3 shift both ends of the segment to widen the
			// clickable band.
			for( int j = -width ; j <= width ; j++ )
			{
				int x1 = ( xpoints[ k ] < xpoints[ k + 1 ] ? xpoints[ k ] + j : xpoints[ k + 1 ] + j );
				int x2 = ( xpoints[ k ] > xpoints[ k + 1 ] ? xpoints[ k ] + j : xpoints[ k + 1 ] + j );
				// Each y stays with its x; only a vertical segment's ends are put in order of y.
				boolean forward = xpoints[ k ] < xpoints[ k + 1 ] || xpoints[ k ] == xpoints[ k + 1 ] && ypoints[ k ] < ypoints[ k + 1 ];
				int y1 = ( forward ? ypoints[ k ] + j : ypoints[ k + 1 ] + j );
				int y2 = ( forward ? ypoints[ k + 1 ] + j : ypoints[ k ] + j );

				// Vertical segments are marked here, since the interpolation below divides by x2 -
				// x1.
				if( x1 == x2 )
					for( int j1 = y1 ; j1 < y2 ; j1++ )
						map[ x1 ][ j1 ]= id;

				int j1 = 0;
				for( int i = x1 ; i < x2 ; i++ )
				{
					if ( y1 > y2 )
						j1 = y1 - ( y1 - y2 ) * ( i - x1 ) / ( x2 - x1 );
					else if ( y1 < y2 )
						j1 = y2 - ( y2 - y1 ) * ( x2 - i ) / ( x2 - x1 );
					else
						j1 = y1;

					map[ i ][ j1 ] = id;
				}
			}
		}
		return map;
	}

	public void activate()
	{
		setStrokeColor( DEFAULT_ACTIVECOLOR );
	}

	public void deactivate()
	{
		setStrokeColor( DEFAULT_STROKECOLOR );
	}

	public void update( Graphics g )
	{
		paint( g );
	}

	public void paint( Graphics g )
	{
		g.setColor( strokeColor );
		g.drawPolyline( xpoints , ypoints , npoints );
	}
}
