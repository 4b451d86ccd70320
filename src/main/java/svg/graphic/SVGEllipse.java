/*
 * An ellipse shape given by its centre and radii; it paints a filled oval with an outline and
 * marks its bounding box in the hit map.
 */
package svg.graphic;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SVGEllipse extends SVGGraphic
{
	private int rx;
	private int ry;
	private int cx;
	private int cy;

	public SVGEllipse()
	{
		super();
	}

	public void setRx( float value )
	{
		// The radius is truncated, so 2.7 becomes 2.
		rx = ( int ) value;
	}

	public void setRy( float value )
	{
		ry = ( int ) value;
	}

	public void setCx( int value )
	{
		cx = value;
	}

	public void setCy( int value )
	{
		cy = value;
	}

	public int[][] fillMap( int map[][] , int id )
	{
		Rectangle bounds = getBounds();

		for( int i = bounds.x ; i < bounds.x + bounds.width ; i++  )
		for( int j = bounds.y ; j < bounds.y + bounds.height ; j++ )
		map[ i ][ j ] = id;
		return map;
	}

	public Rectangle getBounds()
	{
		// For example, centre 50,30 with radii 10 and 5 gives the box 40,25,20,10.
		return new Rectangle ( cx - rx , cy - ry , rx * 2 , ry * 2 );
	}

	public void update( Graphics g )
	{
		paint( g );
	}

	public void paint( Graphics g )
	{
		g.setColor( fillColor );
		g.fillOval( cx - rx , cy - ry , rx * 2 , ry * 2  );
		g.setColor( strokeColor );
		g.drawOval( cx - rx , cy - ry , rx * 2 , ry * 2  );
	}
}
