/*
 * A runtime-visible annotation that carries a list of path strings, which is empty unless one is
 * given.
 */
package app.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimePaths {
    String[] paths() default {};
}
