/*
 * Appends a short debug tag for any object, or the word null, to a caller's StringBuilder: class
 * name, an open brace, then the identity hash in hex.
 */
package app.util;

public class ObjectTags 
{

    public static void buildShortClassTag(Object cls, StringBuilder out) {
        if (cls == null) {
            out.append("null");
            return;
        }
        String simpleName = cls.getClass().getSimpleName();
        // An empty simple name, as anonymous classes have, falls back to the full name cut after
        // its last dot.
        if (simpleName == null || simpleName.length() <= 0) {
            simpleName = cls.getClass().getName();
            final int end = simpleName.lastIndexOf('.');
            if (end > 0) {
                simpleName = simpleName.substring(end+1);
            }
        }
        out.append(simpleName);
        out.append('{');
        out.append(Integer.toHexString(System.identityHashCode(cls)));
    }

}
