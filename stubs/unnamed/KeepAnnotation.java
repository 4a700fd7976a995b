package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the ads SDK's marker of classes that a shrinker must keep.
 */
@Target(ElementType.TYPE)
@interface KeepAnnotation {
}
