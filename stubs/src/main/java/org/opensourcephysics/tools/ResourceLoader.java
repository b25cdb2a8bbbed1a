// Stand-in for the library's ResourceLoader: the project has no resources to look up.
package org.opensourcephysics.tools;

public class ResourceLoader {
  public static void addSearchPath(String path) { }
}
