package svg.graphic;

import java.awt.Graphics;

public class SVGLine extends SVGGraphic
{
	private int x2;
	private int y2;

	public SVGLine()
	{
		super();
	}

	/**
	 * The start point is stored as the component location. The end point is kept in x2 and y2.
	 */
	public void setX1( int value )
	{
		setLocation( value , getLocation().y );
	}

	public int getX1()
	{
		return getLocation().x;
	}

	public void setY1( int value )
	{
		setLocation( getLocation().x , value );
	}

	public int getY1()
	{
		return getLocation().y;
	}

	public void setX2( int value )
	{
		x2 = value;
	}

	public int getX2()
	{
		return x2;
	}

	public void setY2( int value )
	{
		y2 = value;
	}

	public int getY2()
	{
		return y2;
	}

	/**
	 * Marks a band around the segment. The ends are put in order of x, each keeping its y; a
	 * vertical segment's ends are put in order of y.
	 */
	public int[][] fillMap( int map[][], int id )
	{
		int width = 3;
		int x1 = getLocation().x;
		int y1 = getLocation().y;
		int x2 = this.x2;
		int y2 = this.y2;

		int swx1 = x1;
		int swx2 = x2;
		int swy1 = y1;
		int swy2 = y2;

		if( x1 > x2 )
		{
			x1 = swx2;
			x2 = swx1;
			y1 = swy2;
			y2 = swy1;
		}

		if( x1 == x2 && y1 > y2 )
		{
			y1 = swy2;
			y2 = swy1;
		}

		for( int j = -width ; j <= width ; j++ )
		{
			// Each pass shifts the ends by j, from -3 to 3, and takes the shift back at its end.
			x1 = x1 + j;
			x2 = x2 + j;
			y1 = y1 + j;
			y2 = y2 + j;
			// Vertical segments are handled here because x2 - x1 would be zero in the division
			// below. The loop below then does not run.
			if( x1 == x2 )
			{
				for( int j1 = y1 ; j1 < y2 ; j1++ )
					map[ x1 ][ j1 ]= id;
			}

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
			x1 = x1 - j;
			x2 = x2 - j;
			y1 = y1 - j;
			y2 = y2 - j;
		}
		return map;
	}

	/**
	 * A line has no fill, so activation changes the stroke colour.
	 */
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
		g.drawLine( getLocation().x, getLocation().y, x2, y2 );
	}
}
