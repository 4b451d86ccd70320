package svg.graphic;

import java.awt.Canvas;
import java.awt.Color;

/**
 * Base shape. Its fillMap marks no cells, so a shape that does not override it cannot be clicked.
 */
public class SVGGraphic extends Canvas implements SVGGraphicInterface
{
	protected final Color DEFAULT_FILLCOLOR = Color.white;
	protected final Color DEFAULT_STROKECOLOR = Color.black;
	protected final Color DEFAULT_ACTIVECOLOR = new Color( 255 , 255 , 128 );
	protected Color fillColor = DEFAULT_FILLCOLOR;
	protected Color strokeColor = DEFAULT_STROKECOLOR;
	private Color inactiveFillColor = DEFAULT_FILLCOLOR;

	public SVGGraphic()
	{
		super();
	}

	public void setFillColor( Color color )
	{
		fillColor = color;
	}

	public void setStrokeColor( Color color )
	{
		strokeColor = color;
	}

	public int[][] fillMap( int map[][] , int id )
	{
		return map;
	}

	/**
	 * Shapes with a fill show activation through the fill colour. Line shapes override this to use
	 * the stroke colour. Deactivation gives back the fill the shape had before.
	 */
	public void activate()
	{
		inactiveFillColor = fillColor;
		setFillColor( DEFAULT_ACTIVECOLOR );
	}

	public void deactivate()
	{
		setFillColor( inactiveFillColor );
	}
}
