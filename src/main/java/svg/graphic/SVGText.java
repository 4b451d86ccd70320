/*
 * A text shape in a fixed 9-point dialog font; it draws each line of its content one line height
 * below the previous one, starting at its location.
 */
package svg.graphic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.StringTokenizer;

public class SVGText extends SVGGraphic
{
	private final String FONT_NAME = "dialog";
	private final int FONT_STYLE = Font.PLAIN;
	private final int FONT_SIZE = 9;
	private final Color FONT_COLOR = Color.black;
	private String text;
	private Font textFont = new Font( FONT_NAME , FONT_STYLE , FONT_SIZE );
	private Dimension textDimension;

	public SVGText()
	{
		super();
	}

	public void add( Object value )
	{
		// Trims the text and measures it once; paint needs textDimension, so add must run before
		// the first paint.
		text = (String) value;
		text = text.trim();
		textDimension = getStringPixelDimension( text , textFont );
	}

	public String getText()
	{
		return text;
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

	public void update( Graphics g )
	{
		paint( g );
	}

	public void paint( Graphics g )
	{
		Point P0 = getLocation();
		setLocation( P0 );
		g.setColor( FONT_COLOR );
		g.setFont( textFont );

		// The location is the baseline of the first line, as drawString uses it.
		int y = P0.y;
		// StringTokenizer skips runs of delimiters, so blank lines collapse and a CR LF pair
		// counts as one break.
		StringTokenizer st = new StringTokenizer( text , "\r\n" );
		while( st.hasMoreTokens() )
		{
			g.drawString( st.nextToken() , P0.x , y );
			y = y + textDimension.height;
		}
	}

	private Dimension getStringPixelDimension( String text, Font font )
	{
		FontMetrics fm = getFontMetrics( font );
		return new Dimension( fm.stringWidth( text ), fm.getHeight() );
	}
}
