/*
 * Orders files oldest first by last-modified time. A missing file reports 0 and so sorts earliest.
 */
package app.cyvevia;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

public final class FileModifiedComparator implements Comparator<File>  {

    @Override
    public int compare(File f1, File f2) {
        Date d1 = new Date(f1.lastModified());
        Date d2 = new Date(f2.lastModified());
        return d1.compareTo(d2);
    }
}
