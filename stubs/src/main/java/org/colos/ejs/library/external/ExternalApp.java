// Stand-in for the library's ExternalApp: the project names it only as a parameter type.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
