// Stand-in for the library's TranslatorUtilClass: the project only creates it.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
