/*
 * Matches rotated names such as log.txt.1, while a bare log.txt does not match.
 */
package app.cyvevia;

import java.io.File;
import java.io.FilenameFilter;

public final class LogtFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File f, String fileName) {
        return fileName.startsWith("log.txt.");
    }
}
