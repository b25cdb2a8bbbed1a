// Stand-in for the library's VideoUtilClass: the project only creates it.
package org.colos.ejs.library.utils;

public class VideoUtilClass extends VideoUtil {
}
