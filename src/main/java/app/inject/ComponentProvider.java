/*
 * Declares the one accessor through which callers obtain the SharedService.
 */
package app.inject;

import d6.SharedService;

public interface ComponentProvider {

  SharedService get();
}
