// Stand-in for the library's OSPRuntime: only what this project calls.
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    if (lookAndFeel == null) return;
    try {
      // The name goes to UIManager unchanged, so the library's own keywords, such as SYSTEM, fail
      // here and only print a message.
      UIManager.setLookAndFeel(lookAndFeel);
    } catch (Exception ex) {
      System.err.println("Look and feel not found: " + lookAndFeel);
    }
  }
}
