// Stand-in for the library's VideoUtil: the project only creates it.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
