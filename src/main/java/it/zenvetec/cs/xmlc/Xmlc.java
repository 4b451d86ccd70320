package it.zenvetec.cs.xmlc;

import com.microstar.xml.SAXDriver;

import it.zenvetec.cs.xmlc.dom.BuildEvent;
import it.zenvetec.cs.xmlc.dom.BuildListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * The applet driver.
 */
public class Xmlc extends Applet implements BuildListener {

	/**
	 * The applet parameters.
	 *
	 *		<applet code = "Xmlc.class" width = 400 height = 400>
	 *			<param name = document value = "document.xml">
	 *		</applet>
	 */
	private String[][] info =
	{
		{ "document",	"string value",	"XML document" }
	};

	/**
	 * Input document.
	 */
	private InputSource input;

	/**
	 * The main method.
	 * @param args The command line arguments.
	 */
	public static void main(String args[])
	{
		Xmlc applet = new Xmlc();
		// Exactly one argument is required, either a document location or the XML text itself.
		if (args.length == 1) {
			Frame f = new Frame("Xmlc");
			f.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we)
				{
					System.exit(0);
				}
			});
			f.add("Center", applet);
			f.setSize(500,500);
			// The document is parsed before the frame is shown, so the first layout sees the
			// whole built component.
			applet.display(args[0]);
			f.show();
		} else{
			System.err.println("USAGE: XmlcApplet input");
			System.exit(-1);
		}
	}

	/**
	 * Xml-handler
	 */
	private XmlcDriver driver = new XmlcDriver();

	/**
	 * SAX interface to XML parser.
	 */
	private SAXDriver parser = new SAXDriver();

	/**
	 * I constructor.
	 */
	public Xmlc()
	{
		parser.setDocumentHandler(driver);
		driver.addBuildListener(this);
		setLayout(new GridLayout(1,0));
	}

	/**
	 * Detached graphics
	 */
	private transient Dimension offDimension;
	private transient Image offImage;
	private transient Graphics offGraphics;

	/**
	 * Paint.
	 * @param g The graphics context.
	 */
	public void paint(Graphics g)
	{
 		validate();
		Dimension dim = getSize();
		// The off-screen buffer is created on the first paint and rebuilt only when the applet
		// size changes.
		if (offGraphics == null || dim.width != offDimension.width
			|| dim.height != offDimension.height) {
			offDimension = dim;
			offImage = createImage(dim.width, dim.height);
			offGraphics = offImage.getGraphics();
		}
		offGraphics.setColor(getBackground());
		offGraphics.fillRect(0, 0, dim.width, dim.height);
		
		// Children are drawn into the buffer and then copied in a single drawImage, which avoids
		// flicker.
		super.paint(offGraphics);
	
 		g.drawImage(offImage, 0, 0, this);
	}

	/**
	 * Update.
	 * @param g The graphics context.
	 */
	public void update(Graphics g)
	{
		// Skips the default background clear, which would otherwise flicker between frames.
		paint(g);
	}

	/**
	 * Init.
	 */
	public void init()
	{
		setBackground(Color.white);
		display(getParameter("document"));
	}

	/**
	 * Get applet info.
	 * @return The applet info.
	 */
	public String[][] getParameterInfo()
	{
		return info;
	}

	/**
	 * Display an XML document.
	 * @param source The XML document
	 */
	public void display(String source)
	{
		// Without a document, as for an applet with no document parameter, there is nothing to show.
		if (source == null) return;
		ParserThread parserThread = new ParserThread(this);
		try {
			// The source is tried first as a URL or file. Any failure, including a null URL from
			// createURL, falls back to parsing the string itself as XML.
			input = new InputSource(createURL(source).openStream());
		} catch (Exception e) {
			input = new InputSource(new ByteArrayInputStream(source.getBytes()));
		}
		// run is called directly, so parsing happens on the calling thread and is finished when
		// display returns.
		parserThread.run();
	}

	/**
	 * Object Changed.
	 * @param event The event.
	 */
	public void objectChanged(BuildEvent event)
	{
		removeAll();

		Component component = null;

		// The built object must be a Component; anything else throws ClassCastException.
		if ((component = (Component) driver.getObject()) != null)
			add(component);
	}

	/**
	 * Parser thread.
	 */
	private static class ParserThread extends Thread {

		/**
		 * The owner
		 */
		private Xmlc owner;

		/**
		 * The Xmlc Thread.
		 */
		ParserThread(Xmlc owner)
		{
			this.owner = owner;
			setDaemon(true);
			setPriority(Thread.MIN_PRIORITY);
		}

		/**
		 * Running the thread.
		 */
		public void run()
		{
			Thread.yield();
    			try {
				owner.parser.parse(owner.input);
				owner.repaint();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private URL createURL(String source)
	{
		URL url = null;
		try {
			// When run from main there is no applet context, so this throws and the source is
			// treated as a local file path.
			url = new URL(super.getDocumentBase(), source);
		} catch (Exception e) {
			try {
				File file = new File(source);
				url = new URL("file:///"+file.getAbsolutePath());
			} catch (Exception ign) {}
		}
		return url;
	}
}
