package users.eckerd.coxaj.intro.CoulombForceWrong_pkg;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stands in for the browser page that hosts the applet: a frame holds a CoulombForceWrongApplet whose
 * stub gives the project's folder as the code base, then init() and start() run and the simulation
 * shows inside the frame. Closing the frame calls the applet's stop() and ends the program.
 */
@SuppressWarnings("removal")
public class CoulombForceWrongAppletHost {

  public static void main(String[] args) throws MalformedURLException {
    URL codeBase = new File(System.getProperty("user.dir")).toURI().toURL();
    CoulombForceWrongApplet applet = new CoulombForceWrongApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("CoulombForceWrong applet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) { applet.stop(); }
    });
    frame.add(applet);
    applet.setPreferredSize(CoulombForceWrong._getEjsAppletDimension());
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }
}
