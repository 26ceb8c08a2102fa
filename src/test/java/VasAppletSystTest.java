/*
 * Tests the system-report applet by hosting it as a browser would and reading the text that init()
 * writes into its text area. report() builds one proxy that serves as both stub and context,
 * attaches the applet to a throwaway Frame, calls init() and returns the area's text. reportWith()
 * runs report() under a temporarily changed system property, so the tests can check vendor- and
 * separator-dependent lines.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

// Does the host's part as a browser would: a Frame as parent, a stub and a context, then init().
public class VasAppletSystTest {

    /**
     * Plain applets that only the fake context lists; their toString() values appear in the
     * report's applet section.
     */
    private final Applet premiere = new Applet(), seconde = new Applet();
    /**
     * Set by report() so tests can check the area's editability and size after init().
     */
    private TextArea zone;

    private String report() throws Exception {
        URL page = new URL("http://exemple.test/page.html"), racine = new URL("http://exemple.test/classes/");
        // getAppletContext returns the proxy itself, so stub and context are one object; every
        // other method answers null.
        Object hote = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { AppletStub.class, AppletContext.class }, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getDocumentBase": return page;
                    case "getCodeBase": return racine;
                    case "getAppletContext": return proxy;
                    case "getApplets": return Collections.enumeration(Arrays.asList(premiere, seconde));
                    default: return null;
                }
            });
        // The Frame gives the applet a parent, as a browser page would, and is disposed even if
        // init() throws.
        Frame cadre = new Frame();
        try {
            VasAppletSyst applet = new VasAppletSyst();
            applet.setStub((AppletStub) hote);
            cadre.add(applet);
            applet.init();
            // Expects the text area to be the applet's first child.
            zone = (TextArea) applet.getComponent(0);
            return zone.getText();
        } finally {
            cadre.dispose();
        }
    }

    private String reportWith(String property, String value) throws Exception {
        String before = System.getProperty(property);
        System.setProperty(property, value);
        try {
            return report();
        } finally {
            // Puts back the previous value so later tests see the JVM's own property.
            System.setProperty(property, before);
        }
    }

    @Test
    public void initFillsReadOnlyAreaWithReport() throws Exception {
        String text = report();
        assertFalse(zone.isEditable());
        assertEquals(400, zone.getWidth());
        assertEquals(300, zone.getHeight());
        assertTrue(text.contains("\nVendeur du navigateur=" + System.getProperty("java.vendor") + "\n"));
        assertTrue(text.contains("\nURL de cette page=http://exemple.test/page.html\n"));
        assertTrue(text.contains("\nRacine de cette applet=http://exemple.test/classes/\n"));
        // The expected tail is rebuilt from the toolkit's font list with 1-based numbering; three
        // fonts give lines "  1 …" to "  3 …".
        String[] fonts = Toolkit.getDefaultToolkit().getFontList();
        StringBuilder expected = new StringBuilder("\nNombre de polices Java=" + fonts.length + "\nPolices :");
        for (int i = 0; i < fonts.length; i++) expected.append("\n  " + (i + 1) + " " + fonts[i]);
        expected.append("\nApplets :\n  1 " + premiere + "\n  2 " + seconde
                        + "\n(C)1997, 1998, 1999, 2000 Paul Martin, pmartin@mail.example");
        assertTrue(text.endsWith(expected.toString()));
    }

    @Test
    public void onlySunAndNetscapeVendorsLookUpTheHost() throws Exception {
        // Only the two vendor strings below make the applet resolve the real host; any other
        // vendor gets fixed localhost text.
        String lookup = "\nHom de l'hote=" + InetAddress.getLocalHost().getHostName() + "\n";
        assertTrue(reportWith("java.vendor", "Sun Microsystems Inc.").contains(lookup));
        assertTrue(reportWith("java.vendor", "Netscape Communications Corporation").contains(lookup));
        assertTrue(reportWith("java.vendor", "Debian")
                   .contains("\naddresse IP=localhost/127.0.0.1\nHom de l'hote=localhost\n"));
    }

    @Test
    public void lineSeparatorShowsEscapesAndCodes() throws Exception {
        assertTrue(reportWith("line.separator", "\r\n").contains("\nSeparateur des lignes=\\r\\n\n"));
        // A form feed has no named escape, so the applet shows its decimal code 12 after a
        // backslash.
        assertTrue(reportWith("line.separator", "\f").contains("\nSeparateur des lignes=\\12\n"));
    }

    @Test
    public void appletInfoGivesVersionLine() {
        // getAppletInfo() needs no stub, parent or init(), so a bare instance is enough.
        assertEquals("VasAppletSyst v1.6, 10 decembre 1998, (C) 1997, 1998, 1999, 2000, 2001 Paul Martin",
                     new VasAppletSyst().getAppletInfo());
    }
}
