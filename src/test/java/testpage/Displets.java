package testpage;

import comm.DispletCommunication;
import comm.DispletList;

import com.microstar.xml.SAXDriver;

import it.zenvetec.cs.xmlc.Xmlc;
import it.zenvetec.cs.xmlc.XmlcDriver;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Vector;

import org.xml.sax.InputSource;

/** Test helpers: documents built by the engine in a laid-out frame, and recording displets. */
public class Displets {

    /** A displet that records what reaches it. */
    public static class Recording implements DispletCommunication {
        public final Vector received = new Vector();
        public void printString(String s) { received.addElement("print:" + s); }
        public void nodeClicked(String s) { received.addElement(s); }
        public void show(String a, String b) { received.addElement(a + "+" + b); }
    }

    public static Recording register(String name) {
        Recording displet = new Recording();
        DispletList.register(name, displet);
        return displet;
    }

    /** Hrefs and targets that reached the applet context's showDocument. */
    public static final Vector shown = new Vector();

    /** Builds the document with Xmlc, in a frame that is laid out but not shown. */
    public static Component build(String document) {
        Xmlc applet = new Xmlc();
        applet.setStub((AppletStub) Proxy.newProxyInstance(Displets.class.getClassLoader(),
            new Class[]{AppletStub.class, AppletContext.class}, (proxy, method, args) -> {
                if (method.getName().equals("getAppletContext")) return proxy;
                if (method.getName().equals("getDocumentBase")) return new URL("file:/base/");
                if (method.getName().equals("showDocument")) shown.addElement(args[0] + " " + args[1]);
                return null;
            }));
        Frame frame = new Frame();
        frame.add(applet);
        frame.setSize(500, 500);
        applet.display(document);
        frame.addNotify();
        frame.validate();
        return applet.getComponent(0);
    }

    /** The object that the engine builds from the document, as Xmlc joins parser and driver. */
    public static Object object(String document) throws Exception {
        XmlcDriver driver = new XmlcDriver();
        SAXDriver parser = new SAXDriver();
        parser.setDocumentHandler(driver);
        parser.parse(new InputSource(new StringReader(document)));
        return driver.getObject();
    }

    /** The first component of the given class below the container, depth first. */
    public static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component c = container.getComponent(i);
            if (type.isInstance(c)) return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Component c, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
    }
}
