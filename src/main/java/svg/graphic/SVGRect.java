/*
 * A rectangle, square or rounded, whose position and size are kept in the component bounds; it
 * paints an outline with an inset fill and marks its whole bounding box in the hit map.
 */
package svg.graphic;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SVGRect extends SVGGraphic
{
	private int strokewidth = 1;
	/**
	 * A value of -1 in either radius selects square corners in paint.
	 */
	private int rx = -1;
	private int ry = -1;
	
	public SVGRect()
	{
		super();
	}

	public void setX( int value )
	{
		setLocation( value , getLocation().y );
	}

	public int getX()
	{
		return getLocation().x;
	}

	public void setY( int value )
	{
		setLocation( getLocation().x , value );
	}

	public int getY()
	{
		return getLocation().y;
	}

	public void setWidth( int value )
	{
		// Keeps the position and height and changes only the width.
		Rectangle rectBounds = getBounds();
		setBounds( rectBounds.x , rectBounds.y , value , rectBounds.height );
	}

	public int getWidth()
	{
		return getBounds().width;
	}

	public void setHeight( int value )
	{
		Rectangle rectBounds = getBounds();
		setBounds( rectBounds.x , rectBounds.y , rectBounds.width , value );
	}

	public int getHeight()
	{
		return getBounds().height;
	}

	public void setRx( int value )
	{
		rx = value;
	}

	public void setRy( int value )
	{
		ry = value;
	}

	public int[][] fillMap( int map[][] , int id )
	{
		Rectangle bounds = getBounds();
		// The map must be at least x plus width by y plus height in size.
		for( int i = bounds.x ; i < bounds.x + bounds.width ; i++  )
			for( int j = bounds.y ; j < bounds.y + bounds.height ; j++ )
				map[ i ][ j ] = id;
		return map;
	}

	public void update( Graphics g )
	{
		paint( g );
	}

	public void paint( Graphics g )
	{
		Rectangle rectBounds = getBounds();
		g.setColor( strokeColor );
		if( rx == -1 || ry == -1 )
		{
			g.drawRect( rectBounds.x , rectBounds.y , rectBounds.width , rectBounds.height );
			g.setColor( fillColor );
			// With strokewidth 1 and width 10, the outline spans x to x+10 and the fill covers x+1
			// to x+9, leaving the border lines visible.
			g.fillRect(	rectBounds.x + strokewidth  , rectBounds.y + strokewidth  ,
						rectBounds.width - strokewidth
						,
						rectBounds.height - strokewidth );
		}
		else
		{
			g.drawRoundRect( rectBounds.x , rectBounds.y , rectBounds.width , rectBounds.height , rx , ry );
			g.setColor( fillColor );
			g.fillRoundRect(rectBounds.x + strokewidth  , rectBounds.y + strokewidth  ,
							rectBounds.width - strokewidth
							,
							rectBounds.height - strokewidth , rx , ry );
		}
	}
}
