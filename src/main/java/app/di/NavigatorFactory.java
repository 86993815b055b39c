/*
 * Each getNavigator call builds a new ActionDirection from ResourceIds.resourceIdCapR6.
 */
package app.di;

import app.navigation.ActionDirection;
import app.navigation.Direction;

public abstract class NavigatorFactory {
   public static Direction getNavigator() {
      return new ActionDirection(ResourceIds.resourceIdCapR6);
   }
}
