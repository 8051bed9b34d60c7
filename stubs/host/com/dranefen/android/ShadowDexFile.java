// Robolectric host part: stands in for the device dex listing, so ARouter finds its route tables on the class path.
package com.dranefen.android;
import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
  /**
   * The file name is ignored and nothing is opened, unlike Android's DexFile, which opens the
   * named dex file.
   */
  @Implementation protected void __constructor__(String fileName) {}
  /**
   * Lists only the classes under ARouter's routes package found on the class path, not every class
   * of one dex file.
   */
  @Implementation protected Enumeration<String> entries() throws Exception {
    Set<String> names = new TreeSet<>();
    String folder = "com/alibaba/android/arouter/routes";
    Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(folder);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if (url.getProtocol().equals("file")) {
        for (File f : new File(url.toURI()).listFiles())
          if (f.getName().endsWith(".class")) names.add(folder.replace('/', '.') + "." + f.getName().replace(".class", ""));
      } else if (url.getProtocol().equals("jar")) {
        try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
          for (JarEntry e : Collections.list(jar.entries()))
            if (e.getName().startsWith(folder + "/") && e.getName().endsWith(".class")) names.add(e.getName().replace(".class", "").replace('/', '.'));
        }
      }
    }
    return Collections.enumeration(names);
  }
}
