/*
 * Declares a runtime-visible field annotation with separate serialize and deserialize flags; a
 * field annotated without either set has both true.
 */
package app.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializationOptions {
  boolean serialize() default true;
  boolean deserialize() default true;
}
