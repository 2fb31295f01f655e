/*
 * Packs files and directory trees into a zip archive and extracts whole archives or chosen entries
 * into a target directory. Zipping walks the tree recursively with addToZip, which hands each
 * regular file to writeFileEntry; that method names the entry relative to basePath and increments
 * fileCount. Extraction runs every entry name through resolveEntry before writing. The shared
 * buffer, basePath and fileCount are instance state, so operations on one instance must run one at
 * a time. Every public operation returns true only when fileCount ended above zero.
 */
package com.cylara.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class Zipper {
    /**
     * Used in writeFileEntry to strip the leading separator left after cutting basePath off an
     * absolute path.
     */
    public static final String fileSeparator = System.getProperty("file.separator");
    public final boolean verbose;
    /**
     * A single 256 KiB copy buffer, reused by every zip and unzip call on this instance.
     */
    public final byte[] buffer;
    /**
     * Parent directory of the top-level input currently being zipped; entry names are taken
     * relative to it.
     */
    public String basePath = null;
    /**
     * Reset to zero at the start of each operation; it decides that operation's boolean result.
     */
    public int fileCount = 0;

    public Zipper() {
        this(false);
    }

    public Zipper(boolean verbose) {
        this.verbose = verbose;
        buffer = new byte[1024 * 256];
    }

    /**
     * 压缩文件
     *
     * @param file    需要压缩的文件
     * @param zipFile 目标文件
     */
    public boolean zip(File file, File zipFile) {
        if (!file.exists()) {
            return false;
        }
        // An existing archive is deleted first; if deletion fails, nothing is written.
        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                return false;
            }
            if (verbose) {
                Log.info("Zipper", "[delete] " + zipFile.getAbsolutePath());
            }
        }
        fileCount = 0;
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            basePath = file.getAbsoluteFile().getParent();
            addToZip(zipOutputStream, file);
            // Closing here writes the zip central directory before the result is returned;
            // safeClose in finally then only covers the failure path.
            zipOutputStream.close();
            return fileCount > 0;
        } catch (Exception e) {
            Log.error("Zipper", e.toString());
        } finally {
            FileHelper.safeClose(zipOutputStream);
        }
        return false;
    }

    /**
     * Converts the path strings to File objects and delegates. An empty array is rejected before
     * any conversion.
     */
    public boolean zipFiles(String[] files, File zipFile) {
        if (files.length <= 0) {
            Log.info("Zipper", "[zipFiles] fileNames is empty!");
            return false;
        }
        File[] files1 = new File[files.length];
        for (int i = 0; i < files.length; ++i) {
            files1[i] = new File(files[i]);
        }
        return zipFiles(files1, zipFile);
    }

    /**
     * 压缩文件
     *
     * @param files   需要压缩的文件
     * @param zipFile 目标文件
     */
    public boolean zipFiles(File[] files, File zipFile) {
        if (files.length <= 0) {
            Log.info("Zipper", "[zipFiles] files is empty!");
            return false;
        }
        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                return false;
            }
            if (verbose) {
                Log.info("Zipper", "[delete] " + zipFile.getAbsolutePath());
            }
        }
        fileCount = 0;
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File file : files) {
                if (file.exists()) {
                    basePath = file.getAbsoluteFile().getParent();
                    addToZip(zipOutputStream, file);
                }
            }
        } catch (Exception e) {
            Log.error("Zipper", e.toString());
        } finally {
            FileHelper.safeClose(zipOutputStream);
        }
        // Files added before a failure still count as a successful result.
        return fileCount > 0;
    }

    private void addToZip(ZipOutputStream zipOutputStream, File file) {
        // Hidden files and directories, and everything beneath them, are left out of the archive.
        if (file.isHidden()) {
            return;
        }
        if (file.isFile()) {
            writeFileEntry(zipOutputStream, file);
        } else {
            File[] files = file.listFiles();
            for (File childFile : files) {
                addToZip(zipOutputStream, childFile);
            }
        }
    }

    private void writeFileEntry(ZipOutputStream zipOutputStream, File file) {
        // For /data/app/logs/a.txt with basePath /data/app, the substring is "/logs/a.txt" and the
        // entry name becomes "logs/a.txt".
        String relativePath = file.getAbsolutePath().substring(basePath.length());
        ZipEntry zipEntry = new ZipEntry(relativePath.startsWith(fileSeparator) ? relativePath.substring(1) : relativePath);
        FileInputStream fis = null;
        try {
            zipOutputStream.putNextEntry(zipEntry);
            fis = new FileInputStream(file);
            int size;
            while ((size = fis.read(buffer)) > 0) {
                zipOutputStream.write(buffer, 0, size);
            }
            ++fileCount;
            if (verbose) {
                Log.info("Zipper", "[zip] " + zipEntry.getName());
            }
        } catch (Exception e) {
            Log.error("Zipper", e.toString());
        } finally {
            FileHelper.safeClose(fis);
        }
    }

    /**
     * 解压缩文件
     *
     * @param zipFile   需要解压缩的文件
     * @param targetDir 目标目录
     */
    public boolean unzip(File zipFile, File targetDir) {
        boolean ret = false;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(zipFile);
            ret = unzip(fis, targetDir);
        } catch (Exception e) {
            Log.error("Zipper", e.toString());
            e.printStackTrace();
        } finally {
            FileHelper.safeClose(fis);
        }
        return ret;
    }

    /**
     * Rejects entry names that resolve outside targetDir. Canonical paths collapse ".." and
     * symbolic links. For example, with targetDir /out, the name "../etc/x" resolves to /etc/x,
     * which does not start with "/out/", so an IOException aborts the extraction. A name resolving
     * exactly to /out is accepted.
     */
    private static File resolveEntry(File targetDir, String entryName) throws IOException {
        File entryFile = new File(targetDir, entryName);
        String basePath = targetDir.getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        // The separator is added so that a sibling such as /output does not pass as lying inside
        // /out.
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return entryFile;
    }

    public boolean unzip(InputStream inputStream, File targetDir) {
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return false;
            }
            if (verbose) {
                Log.info("Zipper", "[mkdir] " + targetDir.getAbsolutePath());
            }
        }
        if (!targetDir.isDirectory()) {
            return false;
        }

        // Any exception stops the whole extraction and returns false. Entries written before the
        // failure stay on disk.
        fileCount = 0;
        ZipInputStream zipInputStream = null;
        FileOutputStream fos = null;
        try {
            zipInputStream = new ZipInputStream(inputStream);
            while (true) {
                final ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                // Directory entries are created without writing file data.
                if (zipEntry.isDirectory()) {
                    File entryDir = resolveEntry(targetDir, zipEntry.getName());
                    if (!entryDir.exists()) {
                        entryDir.mkdirs();
                        if (verbose) {
                            Log.info("Zipper", "[mkdir] " + zipEntry.getName());
                        }
                    }
                    // Directory entries are counted as well.
                    ++fileCount;
                    continue;
                }
                // Parent directories are created here because archives do not always contain
                // explicit entries for them.
                File entryFile = resolveEntry(targetDir, zipEntry.getName());
                File dir = new File(entryFile.getParent());
                if (!dir.exists()) {
                    dir.mkdirs();
                    if (verbose) {
                        Log.info("Zipper", "[mkdir] " + dir.getAbsolutePath());
                    }
                }
                // An existing file at the entry's path is deleted and then rewritten.
                if (entryFile.exists()) {
                    entryFile.delete();
                    if (verbose) {
                        Log.info("Zipper", "[delete] " + entryFile.getAbsolutePath());
                    }
                }
                fos = new FileOutputStream(entryFile);
                int size;
                // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                // copies exactly one entry.
                while ((size = zipInputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, size);
                }
                // Closed after every entry so that each output file handle is released; the
                // finally block covers a stream left open by an exception.
                fos.close();
                if (verbose) {
                    Log.info("Zipper", "[unzip] " + zipEntry.getName());
                }
                ++fileCount;
            }
            return fileCount > 0;
        } catch (Exception e) {
            Log.error("Zipper", e.toString());
        } finally {
            FileHelper.safeClose(zipInputStream);
            FileHelper.safeClose(fos);
        }
        return false;
    }

    /**
     * Extracts only the named entries, each looked up by its exact name in the archive. Unlike the
     * stream version, a failure on one name is logged and the remaining names are still processed.
     */
    public boolean unzip(File backupFile, File targetDir, List<String> fileNames) {
        // A missing archive, a path that is not a regular file, or an empty name list all return
        // false before targetDir is touched.
        if (!backupFile.exists() || !backupFile.isFile() || fileNames.isEmpty()) {
            return false;
        }
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return false;
            }
            if (verbose) {
                Log.info("Zipper", "[mkdir] " + targetDir.getAbsolutePath());
            }
        }
        if (!targetDir.isDirectory()) {
            return false;
        }

        fileCount = 0;
        ZipFile zipFile = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            zipFile = new ZipFile(backupFile);
            final Iterator<String> it = fileNames.iterator();
            while (it.hasNext()) {
                String fileName = it.next();
                try {
                    // A name that is not in the archive makes the following calls throw; the inner
                    // catch logs it and the loop moves on to the next name.
                    ZipEntry entry = zipFile.getEntry(fileName);
                    inputStream = zipFile.getInputStream(entry);
                    File entryFile = resolveEntry(targetDir, entry.getName());
                    File dir = new File(entryFile.getParent());
                    if (!dir.exists()) {
                        dir.mkdirs();
                        if (verbose) {
                            Log.info("Zipper", "[mkdir] " + dir.getAbsolutePath());
                        }
                    }
                    if (entryFile.exists()) {
                        entryFile.delete();
                        if (verbose) {
                            Log.info("Zipper", "[delete] " + entryFile.getAbsolutePath());
                        }
                    }
                    fos = new FileOutputStream(entryFile);
                    int size;
                    while ((size = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, size);
                    }
                    fos.close();
                    if (verbose) {
                        Log.info("Zipper", "[unzip] " + entry.getName());
                    }
                    ++fileCount;
                } catch (Exception e) {
                    Log.error("Zipper", e.toString());
                } finally {
                    // Closed after every name so that the streams of one entry are not carried
                    // over to the next.
                    FileHelper.safeClose(inputStream);
                    FileHelper.safeClose(fos);
                }
            }
            return fileCount > 0;
        } catch (Exception e) {
            Log.error("Zipper", e.toString());
        } finally {
            try {
                // Closing the ZipFile releases the archive; any error from the close itself is
                // ignored.
                zipFile.close();
            } catch (Exception e2) {
                // Nothing to do.
            }
        }
        return false;
    }
}
