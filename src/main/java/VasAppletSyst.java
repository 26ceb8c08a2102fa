/*
 * Builds a plain-text report of the running environment and shows it once in a read-only text area
 * when the applet starts. init sets up the text area and fills it with the single string that
 * obtientInfo assembles. That string covers three forms of the current date, the host address,
 * system properties, JVM memory, page and code URLs, screen metrics, the font list and the applets
 * sharing this context. Each fact is one "label=value" line, and nothing refreshes the report
 * after init.
 */
import java.applet.Applet;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.net.InetAddress;
import java.util.Date;
import java.util.Enumeration;

//                VasAppletSyst (s)
//
// Info systeme


// L'applet

public class VasAppletSyst extends Applet

{


   // Version

   public String getAppletInfo()
   {

       // The returned text is fixed and is not part of the report built below.
       return new String( "VasAppletSyst v1.6, 10 decembre 1998, " +
                          "(C) 1997, 1998, 1999, 2000, 2001 Paul Martin");

   }


   // donne les parametres systemes

   private String obtientInfo ()

    {

       // Every section after the dates begins with "\n", so the sections join into lines with no
       // trailing separator.
       StringBuffer  sb = new StringBuffer ();

       // obtient le toolkit
       Toolkit notreToolkit  = Toolkit.getDefaultToolkit();

       // obtient la date
       Date unDate = new Date();

       // date heure
       sb.append ( "Date_Heure=" + unDate.toString() +
                   "\nDate_Heure Locale=" + unDate.toLocaleString() +
                   "\nDate_Heure GMT=" + unDate.toGMTString() );

       // vendeur du navigateur
       String vendeur = new String( System.getProperty ("java.vendor") );

       // obtient l'adresse IP

       if( vendeur.startsWith("Nets") || vendeur.startsWith("Sun") )
           {
           // Only vendors whose name starts with "Nets" or "Sun" get a real local-host lookup. Any
           // exception from that lookup is replaced by a fixed notice, and all other vendors get a
           // fixed localhost line with no lookup at all.
           try
           {
             sb.append ("\naddresse IP=" + InetAddress.getLocalHost().toString()
                          + "\nHom de l'hote=" + InetAddress.getLocalHost().getHostName());
           }
           catch (Exception e)
           {
             sb.append ("\nAdresse IP non obtenue");
           }
           }
           else
           {
             sb.append ("\naddresse IP=localhost/127.0.0.1\nHom de l'hote=localhost");
           }

       // le systeme
       sb.append (   "\nSysteme=" + System.getProperty("os.name") +
                     "\nVersion du systeme=" + System.getProperty ("os.version") +
                     "\nArchitecture du systeme=" + System.getProperty ("os.arch") +
                     "\nVendeur du navigateur=" + vendeur +
                     "\nURL du vendeur=" + System.getProperty ("java.vendor.url") +
                     "\nVersion de Java=" + System.getProperty ("java.version") +
                     "\nVersion des classes Java=" + System.getProperty("java.class.version") +
                     "\nSeparateur de fichiers=" + System.getProperty("file.separator") +
                     "\nSeparateur du \"path\"=" + System.getProperty("path.separator") +
                     "\nSeparateur des lignes="
               );

       // les caracteres separateurs de lignes
       String st = new String( System.getProperty ("line.separator"));
       // Each separator character is escaped so it stays visible: '\r' prints as \r, '\n' as \n,
       // and any other character as a backslash plus its decimal code. For example, "\r\n" shows
       // as \r\n. The counter i is reused for the font loop.
       int i;
       for( i=0; i < st.length(); i++ )
          if( st.charAt(i) == '\r' ) sb.append("\\r");
          else if( st.charAt(i) == '\n' ) sb.append("\\n");
          else sb.append("\\" + (int) st.charAt(i));

       // la memoire libre de la JVM
       sb.append (   "\nMemoire totale de la JVM=" + Runtime.getRuntime().totalMemory() +
                     "\nMemoire libre de la JVM=" + Runtime.getRuntime().freeMemory() +
                     "\nURL de cette page=" + getDocumentBase() +
                     "\nRacine de cette applet=" + getCodeBase() +
                     "\nResolution du moniteur=" + notreToolkit.getScreenResolution() + " points par puce" +
                     "\nTaille : largeur=" + notreToolkit.getScreenSize().width +
                                        " hauteur=" + notreToolkit.getScreenSize().height +
                     "\nEmplacement de l'applet sur l'ecran : x=" +
                             getParent().location().x + " y=" +
                             getParent().location().y +
                     "\nNombre de couleurs : " + notreToolkit.getColorModel().getPixelSize() +
                     " bits/pixel, cad " + (long) Math.pow(2.0, notreToolkit.getColorModel().getPixelSize())
                     + " couleurs"                     

               );
               
       // les polices                       
       String tf[] = notreToolkit.getFontList();
       sb.append ("\nNombre de polices Java=" + tf.length + "\nPolices :");
       // Fonts are numbered from 1 in the order the toolkit returns them.
       for( i=0; i < tf.length; i++ ) sb.append("\n  " + (i+1) + " " + tf[i]);

       // liste des applets
       int j = 1;
       sb.append ("\nApplets :");
       // Applets are numbered from 1 through j, and each line shows the applet's toString.
       for( Enumeration e = getAppletContext().getApplets(); e.hasMoreElements(); )
       {
           sb.append ("\n  " + (j++) + " " + e.nextElement());
       }

       sb.append ("\n(C)1997, 1998, 1999, 2000 Paul Martin, pmartin@mail.example");

       return sb.toString();

    }


   public void init()

    {

       // With no layout manager, the text area keeps the 400 by 300 size set below instead of
       // being sized by a layout.
       setLayout (null);

       TextArea resultats = new TextArea ();
       resultats.setEditable(false);
       resultats.resize (400, 300);
       add (resultats);

       // The report is computed and appended exactly once, after the area has been added to the
       // applet.
       resultats.appendText (obtientInfo ());

    }

}
