package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * Part of the host (Robolectric): the device's dex-file reader. On a device a DexFile lists the
 * classes of the APK; here the program's classes are the class path's folders (target/classes:
 * the program, its stand-ins and the unpacked libraries), so a DexFile lists the classes found
 * there. ARouter reads it at init to find the route classes its processor generated.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private final List<String> classNames = new ArrayList<>();

    @Implementation
    protected void __constructor__(String fileName) throws IOException {
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (!"file".equals(root.getProtocol())) {
                continue;
            }
            Path dir;
            try {
                dir = Paths.get(root.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(dir)) {
                files.map(dir::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
                        .forEach(name -> classNames.add(name.substring(0, name.length() - ".class".length())
                                .replace(File.separatorChar, '.')));
            }
        }
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames);
    }

    @Implementation
    protected void close() {
    }
}
