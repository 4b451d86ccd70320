/*
 * Stand-in for the browser's part of the applet page: no browser with a Java plug-in runs here.
 * It takes the documents as arguments, gives each one an Xmlc applet with an AppletStub and the
 * shared AppletContext, puts the applets in one Frame, and calls init() and start() on each
 * before it shows the Frame, as a page does. showDocument only prints the URL and the target,
 * standing in for opening a browser window.
 */
package browser;

import it.zenvetec.cs.xmlc.Xmlc;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class Page implements AppletContext {

    private final Vector applets = new Vector();

    public static void main(String[] args) throws Exception {
        System.setProperty("sun.awt.disableMixing", "true");
        String images = "menu/images/";
        String found = Page.class.getClassLoader().getResource(images).toString();
        URL codeBase = new URL(found.substring(0, found.length() - images.length()));

        Page page = new Page();
        Frame frame = new Frame("Page");
        frame.setLayout(new GridLayout(0, 2));
        for (int i = 0; i < args.length; i++) {
            File document = new File(args[i]).getAbsoluteFile();
            Xmlc applet = new Xmlc();
            applet.setStub(page.new Stub(document, codeBase));
            page.applets.addElement(applet);
            frame.add(applet);
        }
        for (Enumeration e = page.applets.elements(); e.hasMoreElements();) {
            Applet applet = (Applet) e.nextElement();
            applet.init();
            applet.start();
        }
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                System.exit(0);
            }
        });
        frame.setSize(1000, 350 * ((args.length + 1) / 2));
        frame.setVisible(true);
    }

    /** What the page gives one applet: its parameter, its bases and the context. */
    private class Stub implements AppletStub {
        private final File document;
        private final URL codeBase;

        Stub(File document, URL codeBase) {
            this.document = document;
            this.codeBase = codeBase;
        }

        public boolean isActive() {
            return true;
        }

        public URL getDocumentBase() {
            try {
                return document.getParentFile().toURI().toURL();
            } catch (Exception e) {
                return null;
            }
        }

        public URL getCodeBase() {
            return codeBase;
        }

        public String getParameter(String name) {
            return "document".equals(name) ? document.getName() : null;
        }

        public AppletContext getAppletContext() {
            return Page.this;
        }

        public void appletResize(int width, int height) {
        }
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration getApplets() {
        return applets.elements();
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument: " + url + " target=" + target);
    }

    public void showStatus(String status) {
        System.out.println("status: " + status);
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator getStreamKeys() {
        return new Vector().iterator();
    }
}
