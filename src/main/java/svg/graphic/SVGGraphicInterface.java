/*
 * Operations every shape offers: fill and stroke colours, writing its id into a hit map, and
 * activation.
 */
package svg.graphic;

import java.awt.Color;

public interface SVGGraphicInterface
{
	public void setFillColor( Color color );
	public void setStrokeColor( Color color );
	public int[][] fillMap( int map[][] , int id );
	public void activate();
	public void deactivate();
}
