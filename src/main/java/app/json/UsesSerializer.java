package app.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class used to serialize/deserialize the annotated type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface UsesSerializer {
  // Typed as Class<?>, so nothing at compile time limits which class may be named.
  Class<?> value();
  boolean nullSafe() default true;
}
