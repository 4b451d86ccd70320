/*
 * Builds small diagrams through the engine from XML strings and checks the SVGPanel only by its
 * effects: which uuids reach the registered "code" displet, which colour lands at chosen pixels of
 * a painted image, and which cursor a mouse move leaves. The class groups share one fixed
 * rectangle layout, so each click, hover and pixel can be placed inside a known header rectangle
 * or compartment.
 */
package svg;

import static org.junit.Assert.*;
import static testpage.Displets.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class SVGPanelTest {

    /**
     * The numbers go into the attributes as they are, which needs no escaping for ints.
     */
    static String rect(int x, int y, int w, int h) {
        return "<svg.graphic.SVGRect x='" + x + "' y='" + y + "' width='" + w + "' height='" + h + "'/>";
    }

    /** A class group in the ten-rectangle layout: rectangles 5 to 10 are the compartments. */
    static String classGroup(String name, String uuid, int x) {
        // The name is escaped in the attribute, where a bare "<" would break the XML, but not in
        // the text, which sits in a CDATA section.
        String g = "<svg.groups.static_structure.SVGClassGroup name='" + name.replace("<", "&lt;") + "' type='Class' uuid='" + uuid + "'>";
        // For x = 10 the four header rectangles cover x 10..70 and y 10..30, and the six
        // compartments then start at y 30, 35, ..., 55.
        for (int i = 0; i < 4; i++) g += rect(x, 10, 60, 20);
        for (int i = 0; i < 6; i++) g += rect(x, 30 + 5 * i, 60, 5);
        return g + "<svg.graphic.SVGText x='" + (x + 2) + "' y='20'><![CDATA[" + name
            + "]]></svg.graphic.SVGText></svg.groups.static_structure.SVGClassGroup>";
    }

    /**
     * Person spans x 10..70 and Tools x 100..160; the association's polyline joins them at y 100,
     * and its diamond covers x 80..100 and y 95..105, centred on (90, 100).
     */
    static final String DIAGRAM = "<svg.SVGPanel>" + classGroup("Person", "U-c1", 10)
        + classGroup("<<utility>> Tools", "U-c2", 100)
        + "<svg.groups.static_structure.SVGAssociationGroup name='a' type='Association' uuid='U-as' kind='composite'>"
        + "<svg.graphic.SVGPolyline points='70,100 100,100'/>"
        + "<svg.graphic.SVGPolygon points='100,100 90,95 80,100 90,105'/>"
        + "</svg.groups.static_structure.SVGAssociationGroup></svg.SVGPanel>";

    /**
     * Painting into a 300 by 200 off-screen RGB image lets the test read pixels without showing a
     * window.
     */
    BufferedImage paint(SVGPanel panel) {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        panel.paint(image.getGraphics());
        return image;
    }

    @Test
    public void aClickedOrMenuChosenClassGroupIsHighlightedAndToldToCode() {
        Recording code = register("code");
        SVGPanel panel = (SVGPanel) build(DIAGRAM);
        // A second layout, as after a resize.
        panel.doLayout();
        panel.nodeClicked("U-c1");
        assertEquals("[U-c1]", code.received.toString());
        // (65, 27) lies inside Person's header rectangles, where the highlight colour is painted.
        assertEquals(new Color(255, 255, 128).getRGB(), paint(panel).getRGB(65, 27));

        // A click at a point of another group, looked up in the map made by doLayout.
        click(panel, 130, 15);
        // (130, 15) lies in a Tools header rectangle.
        assertEquals("[U-c1, U-c2]", code.received.toString());
        // Selecting Tools takes the highlight off Person, both in its header and at (65, 42),
        // inside its compartments.
        assertEquals(Color.white.getRGB(), paint(panel).getRGB(65, 27));
        assertEquals(Color.white.getRGB(), paint(panel).getRGB(65, 42));
    }

    @Test
    public void hoverShowsTheGroupAndHandCursor() {
        SVGPanel panel = (SVGPanel) build(DIAGRAM);
        // (30, 15) lies inside Person; (30, 150) lies below every shape.
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, 30, 15, 0, false));
        assertEquals(Cursor.HAND_CURSOR, panel.getCursor().getType());
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, 30, 150, 0, false));
        assertEquals(Cursor.DEFAULT_CURSOR, panel.getCursor().getType());
    }

    @Test
    public void linesAreHitAlongTheirOwnDiagonal() {
        // Both rise from left to right; the line starts four cells from the left edge.
        SVGPanel panel = (SVGPanel) build("<svg.SVGPanel>"
            + "<svg.groups.static_structure.SVGAssociationGroup name='l' type='Association' uuid='U-l'>"
            + "<svg.graphic.SVGLine x1='4' y1='40' x2='40' y2='4'/></svg.groups.static_structure.SVGAssociationGroup>"
            + "<svg.groups.static_structure.SVGAssociationGroup name='p' type='Association' uuid='U-p'>"
            + "<svg.graphic.SVGPolyline points='50,90 90,50'/></svg.groups.static_structure.SVGAssociationGroup>"
            + "</svg.SVGPanel>");
        // Each point lies on its own line: 10 + 34 = 44 = 4 + 40, and 60 + 80 = 140 = 50 + 90.
        int[][] hits = {{10, 34}, {60, 80}};
        for (int i = 0; i < hits.length; i++) {
            // Moving first to (45, 45), where x + y is 90 and so on neither diagonal, makes each
            // hit a fresh move onto a line.
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, 45, 45, 0, false));
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, hits[i][0], hits[i][1], 0, false));
            assertEquals(Cursor.HAND_CURSOR, panel.getCursor().getType());
        }
    }

    @Test
    public void stereotypeClassesLoseTheirCompartmentsAndCompositesFillBlack() {
        register("code");
        SVGPanel panel = (SVGPanel) build(DIAGRAM);
        // The diamond gets its black back once its association has been selected and left.
        panel.nodeClicked("U-as");
        // Selecting Person right after the association leaves the association deselected before
        // painting.
        panel.nodeClicked("U-c1");
        BufferedImage image = paint(panel);
        // The compartment outlines show for a plain class and not for "<<utility>>".
        assertEquals(Color.black.getRGB(), image.getRGB(40, 35));
        assertEquals(new Color(192, 192, 192).getRGB(), image.getRGB(130, 35));
        assertEquals(Color.black.getRGB(), image.getRGB(90, 100));
    }
}
