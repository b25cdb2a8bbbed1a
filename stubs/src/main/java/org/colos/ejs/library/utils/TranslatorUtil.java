// Stand-in for the library's TranslatorUtil: the project only creates it.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
