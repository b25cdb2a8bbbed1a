// Stand-in for the library's ToolForDataFull: the data tool the models choose.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
