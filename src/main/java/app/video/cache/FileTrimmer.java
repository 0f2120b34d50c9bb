package app.video.cache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * This class trims a directory.
 * It keeps the newest files up to the given count and deletes the older ones.
 */
public class FileTrimmer {
    /**
     * Keeps the count newest files in dir by last-modified time and deletes the rest. It does
     * nothing if listing fails or there are no more than count files.
     */
    public static void trimFiles(final File dir, int count) {
        File[] fList = dir.listFiles();
        if (fList != null && fList.length > count) {
            // Times are read once so the sort order stays fixed even if files change during the
            // sort.
            final Map<File, Long> lastModified = new HashMap<>();
            for (File file : fList) {
                lastModified.put(file, file.lastModified());
            }
            Arrays.sort(fList, new Comparator<File>() {
                private int compareFiles(File a, File b) {
                    if (lastModified.containsKey(a) && lastModified.containsKey(b)) {
                        // The operands are swapped, so newer files sort first and the tail holds
                        // the oldest.
                        long al = lastModified.get(b), bl = lastModified.get(a);
                        if (al == bl) {
                            return 0;
                        } else {
                            return al > bl ? 1 : -1;
                        }
                    }
                    return 0;
                }

                /**
                 * @param o1 - first object to be compared
                 * @param o2 - second object to bew compared
                 * @return - integer. less than zero if the first one is newer, bigger than zero if the first one is older and zero if they are equal.
                 */
                @Override
                public int compare(File o1, File o2) {
                    return compareFiles(o1, o2);
                }
            });
            lastModified.clear();
            for (int i = count; i < fList.length; i++) {
                fList[i].delete();
            }
        }
    }
}
