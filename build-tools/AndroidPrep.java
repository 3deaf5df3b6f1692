/*
 * Turns the AARs and resources of an Android project into inputs that a plain JVM build and
 * Robolectric can use. main reads --key value pairs into the static opt map; req, buildShim and
 * fingerprint read that map later, so it must be filled first. Each stage feeds the next: unpack
 * yields the res dirs and R.txt files that aapt links, and the R.txt table from that link supplies
 * the ids for writeLibR and verifyAppR. A stamp over the inputs and options lets an unchanged run
 * return before touching anything.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java program:
 *
 *  1. AAR classes: unzips classes.jar and libs/*.jar of every AAR on the runtime class path into
 *     target/classes, and of test-only AARs into target/test-classes. Both directories are on every
 *     compile and test class path Maven builds, so no other class path wiring is needed.
 *  2. Resources: links src/main/res plus every AAR's res/ with Debian's aapt (v1) against API-29
 *     framework-res.apk into one resource APK (package 0x7f, like a real app). Newer framework
 *     resources that libraries use (android:lStar, android:windowSplashScreen*, @android:color/
 *     system_accent1_*) are supplied by a small generated "shim" framework package (aapt -x) whose
 *     ids come from android-all's android.R. aapt2-only syntax in AAR res (<id name/>, <macro>,
 *     @id before @+id, <dimen>30%</dimen>, <attr format name="android:x"/>) is rewritten first.
 *     The manifest given to aapt is src/main + the <application> children of src/test/AndroidManifest.xml.
 *  3. R classes: writes an R class per AAR package holding the symbols of that AAR's R.txt with the
 *     ids of the linked APK, and compiles them; checks the checked-in app R.java against the APK.
 *  4. Robolectric: writes com/android/tools/test_config.properties (binary resources mode).
 */
public class AndroidPrep {
  /**
   * Keys are stored without the leading dashes. Its toString is hashed into the fingerprint, so
   * changing any option forces a full rerun.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Set only by "--verbose true". It turns on the duplicate-entry, missing-symbol and command
   * logging in unjar, writeLibR and run.
   */
  static boolean verbose = false;

  public static void main(String[] args) throws Exception {
    // Arguments are taken in pairs, so a trailing lone argument is dropped and a repeated key
    // keeps its last value. For example, "--work t/w --verbose true" gives work=t/w and
    // verbose=true.
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    verbose = "true".equals(opt.get("verbose"));
    // This dev-time mode returns before any build work, but it still needs --res.
    if (opt.containsKey("print-public-xml")) { printPublicXml(Paths.get(opt.get("print-public-xml")), Paths.get(req("res"))); return; }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(req("work"));
    Path classes = Paths.get(req("classes")), testClasses = Paths.get(req("test-classes"));
    List<Path> mainAars = readList(Paths.get(req("main-aars")));
    List<Path> testAars = readList(Paths.get(req("test-aars")));
    // An AAR on both lists is unpacked only as main, so its classes go to the classes directory
    // once and never to test-classes.
    testAars.removeAll(mainAars);
    Path manifest = Paths.get(req("manifest"));
    Path appRes = Paths.get(req("res"));
    // Optional inputs stay null when not given. Later steps then skip them, and fingerprint
    // ignores nulls.
    Path testManifest = opt.containsKey("test-manifest") ? Paths.get(opt.get("test-manifest")) : null;
    Path appR = opt.containsKey("app-r") ? Paths.get(opt.get("app-r")) : null;
    Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
    Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    String aapt = opt.getOrDefault("aapt", "aapt");

    // ---- up-to-date check -------------------------------------------------------------------
    String stamp = fingerprint(mainAars, testAars, manifest, testManifest, appRes, appR, assets, framework);
    // The stamp lives inside work, which is deleted below. A run that dies partway therefore
    // leaves no stamp, and the next run starts over.
    Path stampFile = work.resolve("stamp.txt");
    Path propsFile = testClasses.resolve("com/android/tools/test_config.properties");
    // A matching stamp is not enough on its own: the properties file and the .aar-classes marker
    // must also exist. A clean of either output directory therefore forces a rerun even when the
    // inputs are unchanged.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(propsFile)
        && Files.exists(classes.resolve(".aar-classes"))) {
      System.out.println("[android-prep] up to date");
      return;
    }
    // These tool checks come after the up-to-date test, so an unchanged build does not need aapt
    // or framework-res installed.
    if (!Files.exists(framework)) die("missing " + framework + " (apt-get install aapt android-framework-res)");
    // The command only has to start. Its exit code is ignored, and only an IOException (no such
    // executable) stops the build.
    try { new ProcessBuilder(aapt, "version").redirectErrorStream(true).start().waitFor(); }
    catch (IOException e) { die(aapt + " not found (apt-get install aapt android-framework-res)"); }
    // Removes the unpacked res, the shim and the earlier R sources, so files from AARs dropped
    // since the last run cannot reach aapt.
    deleteTree(work);
    Files.createDirectories(work);

    // ---- 1. unpack AARs -----------------------------------------------------------------------
    List<Lib> libs = new ArrayList<>();
    // Each output directory has its own seen set, so the first jar to supply an entry wins within
    // main and, separately, within test. Service files are not first-wins: they are gathered in
    // the maps and concatenated.
    Set<String> seen = new HashSet<>();
    Map<String, ByteArrayOutputStream> services = new TreeMap<>();
    // libs keeps main AARs before test-only ones. That order sets the order of the -S dirs and
    // decides which AAR supplies the R class when two share a package.
    for (Path aar : mainAars) libs.add(unpack(aar, classes, work, seen, services, false));
    Set<String> seenTest = new HashSet<>();
    Map<String, ByteArrayOutputStream> testServices = new TreeMap<>();
    for (Path aar : testAars) libs.add(unpack(aar, testClasses, work, seenTest, testServices, true));
    // Written only after every jar is read, so each service file holds the entries of all jars.
    writeServices(classes, services);
    writeServices(testClasses, testServices);
    // Marker file that the up-to-date test looks for.
    Files.writeString(classes.resolve(".aar-classes"), "classes of " + mainAars.size() + " AARs\n");
    log("unpacked " + mainAars.size() + " main + " + testAars.size() + " test-only AARs");

    // ---- 2. link resources --------------------------------------------------------------------
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) resDirs.add(appRes);
    for (Lib l : libs) if (l.res != null) resDirs.add(l.res);
    // Robolectric (binary mode) parses the manifest compiled into the APK with PackageParser, so test-only
    // components (src/test/AndroidManifest.xml) are merged in before linking.
    Path merged = work.resolve("AndroidManifest.xml");
    String m = Files.readString(manifest);
    if (testManifest != null && Files.exists(testManifest)) {
      // Comments are stripped first so that a commented-out <application> element in the test
      // manifest is not matched.
      String t = Files.readString(testManifest).replaceAll("(?s)<!--.*?-->", "");
      // The greedy (.*) takes everything from the first opening application tag up to the last
      // closing tag. A self-closing <application/> does not match, and the main manifest is then
      // used as is.
      Matcher tm = Pattern.compile("<application\\b[^>]*>(.*)</application>", Pattern.DOTALL).matcher(t);
      // String.replace changes every "</application>" in the main manifest. With one application
      // element, the test children end up as its last children.
      if (tm.find()) m = m.replace("</application>", tm.group(1) + "</application>");
    }
    Files.writeString(merged, m);
    // Only the AAR copies under work are rewritten.
    inlineMacros(resDirs.subList(Files.isDirectory(appRes) ? 1 : 0, resDirs.size()));
    // Runs after macro inlining, so android: references that arrive with inlined macro bodies are
    // seen when the shim is built.
    Path shim = buildShim(aapt, framework, resDirs, work);
    Path apk = work.resolve("resources.ap_");
    Path rSrc = work.resolve("aapt-r");
    Files.createDirectories(rSrc);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch",
        "--non-constant-id", "-M", merged.toString(), "-I", framework.toString()));
    // The shim adds ids under the same framework package beside framework-res. It is null when
    // every referenced android: resource already exists.
    if (shim != null) { cmd.add("-I"); cmd.add(shim.toString()); }
    // The -S order follows resDirs: app res, then main AARs, then test-only AARs.
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-F", apk.toString(), "-J", rSrc.toString(), "--output-text-symbols", work.toString(),
        "--min-sdk-version", opt.getOrDefault("min-sdk", "24"), "--target-sdk-version", opt.getOrDefault("target-sdk", "35")));
    run(cmd, "aapt package");
    // Maps "type name" to the linked value, for example "drawable icon" to a 0x7f... id. It is the
    // single id source for the generated and checked R classes.
    Map<String, String> table = readRTxt(work.resolve("R.txt"));
    log("linked " + resDirs.size() + " res dirs into " + apk.getFileName() + " (" + table.size() + " symbols)");

    // ---- 3. R classes for library packages; check the app's checked-in R.java ------------------
    String appPackage = attr(Files.readString(manifest), "package");
    Path libRSrc = work.resolve("lib-r");
    List<Path> mainR = new ArrayList<>(), testR = new ArrayList<>();
    int missing = 0;
    Set<String> donePkgs = new HashSet<>();
    for (Lib l : libs) {
      // Skips three cases. AARs without an R.txt get no class, and an AAR in the app's package is
      // left to the checked-in R.java. A package already written is skipped, so a main AAR wins
      // over a later test-only one.
      if (l.rTxt == null || l.pkg.equals(appPackage) || !donePkgs.add(l.pkg)) continue;
      Path f = libRSrc.resolve(l.pkg.replace('.', '/')).resolve("R.java");
      // Symbols absent from the APK keep the AAR's own R.txt value and are counted here.
      missing += writeLibR(l, table, f);
      (l.testOnly ? testR : mainR).add(f);
    }
    compile(mainR, classes, List.of());
    // Test-only R classes go into test-classes, with classes on the class path.
    compile(testR, testClasses, List.of(classes));
    log("wrote R classes for " + (mainR.size() + testR.size()) + " library packages" + (missing > 0 ? " (" + missing + " symbols not in the APK)" : ""));
    // verifyAppR ends the build through die on any mismatch.
    if (appR != null) verifyAppR(appR, table);

    // ---- 4. Robolectric: test_config.properties --------------------------------------------------
    Files.createDirectories(propsFile.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    // Assets are listed only when the directory exists, matching the -A flag given to aapt.
    if (assets != null && Files.isDirectory(assets)) p.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    p.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(propsFile)) { p.store(w, "generated by build-tools/AndroidPrep.java"); }
    // Written last, so the stamp only ever marks a run that reached this point.
    Files.writeString(stampFile, stamp);
    System.out.println("[android-prep] done in " + (System.currentTimeMillis() - t0) + " ms: " + libs.size() + " AARs, "
        + resDirs.size() + " res dirs, apk " + Files.size(apk) / 1024 + " KiB");
  }

  // ---------------------------------------------------------------------------------------------
  static class Lib { String name, pkg; Path res, rTxt; boolean testOnly; }

  static Lib unpack(Path aar, Path classesOut, Path work, Set<String> seen, Map<String, ByteArrayOutputStream> services, boolean testOnly) throws IOException {
    Lib lib = new Lib();
    lib.testOnly = testOnly;
    lib.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    try (ZipFile z = new ZipFile(aar.toFile())) {
      ZipEntry me = z.getEntry("AndroidManifest.xml");
      String manifest = me == null ? "" : new String(z.getInputStream(me).readAllBytes(), StandardCharsets.UTF_8);
      lib.pkg = attr(manifest, "package");
      if (lib.pkg == null) lib.pkg = lib.name;
      Path dir = work.resolve("aar").resolve(lib.pkg + (testOnly ? "@test" : ""));
      for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
        ZipEntry e = en.nextElement();
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) { unjar(in, classesOut, seen, services); }
        } else if (n.startsWith("res/")) {
          Path out = dir.resolve(n);
          Files.createDirectories(out.getParent());
          byte[] data = z.getInputStream(e).readAllBytes();
          if (n.endsWith(".xml")) data = fixXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          Files.write(out, data);
          // Set only when the AAR has at least one res/ file. Otherwise it stays null, and main
          // adds no -S for this AAR.
          lib.res = dir.resolve("res");
        } else if (n.equals("R.txt") && e.getSize() != 0) {
          Files.createDirectories(dir);
          lib.rTxt = dir.resolve("R.txt");
          Files.copy(z.getInputStream(e), lib.rTxt, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return lib;
  }

  /** Rewrites aapt2-only value syntax into what aapt v1 accepts. */
  static String fixXml(String name, String xml) {
    // Only values files get the value-syntax rewrites. The @id rewrite is applied to every other
    // XML file.
    if (name.startsWith("res/values")) {
      // <id name="x"/> shorthand
      xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // <attr format="float" name="android:alpha"/> in a styleable: aapt v1 takes it as a redefinition
      xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
      // <dimen>30%</dimen> (a fraction): aapt v1 needs the explicit item form
      xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
    } else {
      // aapt2 accepts @id/x before (or without) its @+id/x; aapt v1 wants @+id, which is legal anywhere
      xml = xml.replace("\"@id/", "\"@+id/");
    }
    return xml;
  }

  /**
   * Lazy body with DOTALL, so bodies may span lines and each match stops at the first </macro>.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  /** aapt2 <macro>s (Material Components) are inlined where referenced (@macro/x), as aapt2 does. */
  static void inlineMacros(List<Path> resDirs) throws IOException {
    // Works in two passes over every XML file: the first collects and strips definitions, the
    // second replaces references. Macros are therefore shared across all res dirs, and a later
    // definition with the same name replaces an earlier one.
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls = new ArrayList<>();
    for (Path d : resDirs) try (Stream<Path> s = Files.walk(d)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
    for (Path f : xmls) {
      String x = Files.readString(f);
      if (!x.contains("<macro")) continue;
      Matcher m = MACRO.matcher(x);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      // A fresh matcher is used here because the one above was consumed by find().
      Files.writeString(f, MACRO.matcher(x).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([\\w.]+)");
    for (Path f : xmls) {
      String x = Files.readString(f);
      if (!x.contains("@macro/")) continue;
      // Each pass expands one level, so a macro that uses another macro resolves up to five levels
      // deep. Unknown names are put back as written, so the loop can end with @macro/ still in the
      // text.
      for (int i = 0; i < 5 && x.contains("@macro/"); i++)
        x = ref.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      Files.writeString(f, x);
    }
    log("inlined " + macros.size() + " aapt2 macros");
  }

  /**
   * Streams one jar into out. module-info classes and the jar manifest are dropped. Service files
   * are appended to the shared buffers, each followed by a newline, so the next jar's lines start
   * on a new line. Every other entry is written only the first time its name is seen for this
   * output directory.
   */
  static void unjar(InputStream in, Path out, Set<String> seen, Map<String, ByteArrayOutputStream> services) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")) continue;
      byte[] data = zin.readAllBytes();
      if (n.startsWith("META-INF/services/")) {
        services.computeIfAbsent(n, k -> new ByteArrayOutputStream()).write(data);
        services.get(n).write('\n');
        continue;
      }
      // Later duplicates are dropped silently unless verbose, and META-INF duplicates are never
      // logged.
      if (!seen.add(n)) { if (verbose && !n.startsWith("META-INF/")) log("duplicate entry kept from first jar: " + n); continue; }
      // Only class files are rewritten. Resources inside jars are copied byte for byte.
      if (n.endsWith(".class")) data = jetify(data);
      Path f = out.resolve(n);
      Files.createDirectories(f.getParent());
      Files.write(f, data);
    }
  }

  /** What Gradle's Jetifier does for the two pre-AndroidX AARs of the older View app
   *  (ViewPagerIndicator, PagerSlidingTabStrip): their support-library class names are pointed at
   *  the AndroidX classes that replaced them. */
  static final String[][] JETIFY = {
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
    {"android/support/v4/view/MotionEventCompat", "androidx/core/view/MotionEventCompat"},
    {"android/support/v4/view/ViewConfigurationCompat", "androidx/core/view/ViewConfigurationCompat"},
  };

  /** Rewrites the class file's constant-pool strings by JETIFY; everything after the pool is copied. */
  static byte[] jetify(byte[] c) throws IOException {
    // ISO_8859_1 maps each byte to one char, so this ASCII search works on raw class bytes.
    // Classes without the prefix are returned unchanged as the same array.
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/v4/view/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    // Copies 8 bytes: the 4-byte magic, then the 2-byte minor and 2-byte major versions.
    out.writeLong(in.readLong()); // magic, minor and major version
    // The pool count is one more than the number of slots, and slots are numbered from 1, so the
    // loop starts at 1.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        // readUTF and writeUTF use the modified UTF-8 length-prefixed form that the class file
        // format uses. A renamed entry can change length, but the rest of the class refers to the
        // pool by index, not by byte offset, so copying it unchanged stays valid.
        case 1 -> { String s = in.readUTF(); for (String[] m : JETIFY) s = s.replace(m[0], m[1]); out.writeUTF(s); }
        case 5, 6 -> { out.writeLong(in.readLong()); i++; } // long and double take two slots
        // Four-byte entries: int, float, field, method and interface-method refs, name-and-type,
        // dynamic and invokedynamic.
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        // Method handle: a one-byte reference kind, then a two-byte index.
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        default -> out.writeShort(in.readUnsignedShort()); // 7, 8, 16, 19, 20
      }
    }
    in.transferTo(out);
    return bytes.toByteArray();
  }

  /**
   * The TreeMap keys give a fixed write order. An empty map writes nothing.
   */
  static void writeServices(Path out, Map<String, ByteArrayOutputStream> services) throws IOException {
    for (var e : services.entrySet()) {
      Path f = out.resolve(e.getKey());
      Files.createDirectories(f.getParent());
      Files.write(f, e.getValue().toByteArray());
    }
  }

  // ---- framework shim -------------------------------------------------------------------------
  static final Pattern ANDROID_REF = Pattern.compile(
      "(?:\\bandroid:([A-Za-z_][\\w]*)\\s*=)|(?:name=\"android:([A-Za-z_]\\w*)\")|(?:\\?android:(?:attr/)?([A-Za-z_]\\w*))|(?:@android:(\\w+)/([\\w.]+))");

  /** Framework resources referenced by the res dirs but absent from API-29 framework-res get ids from
   *  android-all's android.R (the SDK that Robolectric runs) in a tiny package-0x01 APK for aapt -I. */
  static Path buildShim(String aapt, Path framework, List<Path> resDirs, Path work) throws Exception {
    Set<String> known = new HashSet<>();
    // All output is read before waitFor, so aapt cannot block on a full pipe.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Matcher km = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+):").matcher(new String(p.getInputStream().readAllBytes()));
    p.waitFor();
    while (km.find()) known.add(km.group(1) + "/" + km.group(2));
    // No spec lines means the dump failed, since any framework-res lists many.
    if (known.isEmpty()) die("could not list " + framework + " with aapt");
    Set<String> wanted = new TreeSet<>();
    for (Path d : resDirs) {
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = ANDROID_REF.matcher(Files.readString(f));
          while (m.find()) {
            // For example, ?android:attr/foo gives "attr/foo", and @android:color/bar gives
            // "color/bar".
            String ref = m.group(1) != null ? "attr/" + m.group(1) : m.group(2) != null ? "attr/" + m.group(2)
                : m.group(3) != null ? "attr/" + m.group(3) : m.group(4) + "/" + m.group(5);
            if (!known.contains(ref)) wanted.add(ref);
          }
        }
      }
    }
    // Returns before --android-jar is read, so that option is only required when some reference is
    // missing.
    if (wanted.isEmpty()) return null;
    Path jar = Paths.get(req("android-jar"));
    StringBuilder values = new StringBuilder("<resources>\n");
    // The null parent keeps android.R from being resolved against this program's own class path,
    // so it comes from the given jar.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {jar.toUri().toURL()}, null)) {
      for (String w : wanted) {
        String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
        int id;
        try {
          // Dots in names become underscores, as in R field names, so style A.B is read from field
          // A_B.
          id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) {
          // Unresolvable names are left out of the shim and the build goes on.
          System.err.println("[android-prep] warning: android:" + w + " is in neither framework-res nor android.R");
          continue;
        }
        // The placeholder value only makes the declaration valid for its type. The id comes from
        // the <public> line written after it.
        String decl = switch (type) {
          case "attr" -> "<attr name=\"" + name + "\"/>";
          case "color" -> "<color name=\"" + name + "\">#0000</color>";
          case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
          case "string" -> "<string name=\"" + name + "\"></string>";
          case "integer" -> "<integer name=\"" + name + "\">0</integer>";
          case "bool" -> "<bool name=\"" + name + "\">false</bool>";
          case "style" -> "<style name=\"" + name + "\"/>";
          default -> "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        };
        // Integer.toHexString writes no leading zeros, so an id such as 0x01010000 comes out as
        // 0x1010000.
        values.append("  ").append(decl).append("\n  <public type=\"").append(type).append("\" name=\"").append(name)
            .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
      }
    }
    values.append("</resources>\n");
    Path dir = work.resolve("framework-shim");
    Files.createDirectories(dir.resolve("res/values"));
    // The package name "android" makes @android: and ?android: references resolve against this APK
    // when it is passed with -I.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/shim.xml"), values.toString());
    Path apk = dir.resolve("framework-shim.apk");
    // -x makes aapt assign package id 0x01, the framework's id, instead of an app package id.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
        "-F", apk.toString()), "aapt shim");
    log("framework shim for " + wanted);
    return apk;
  }

  // ---- R classes -------------------------------------------------------------------------------
  /** "type name" -> value ("0x7f..." or "{ 0x.., 0x.. }") */
  static Map<String, String> readRTxt(Path f) throws IOException {
    // The split limit of 4 keeps array values whole. "int[] styleable Foo { 0x7f01, 0x7f02 }"
    // splits into int[], styleable, Foo and "{ 0x7f01, 0x7f02 }". LinkedHashMap keeps the file
    // order.
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(f)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[3]);
    }
    return m;
  }

  /**
   * Takes the symbol list from the library's own R.txt and each value from the linked table, so
   * the library's R ids match the APK. The TreeMap sorts the nested classes by type, while fields
   * keep R.txt order. Returns how many symbols kept the AAR's value.
   */
  static int writeLibR(Lib l, Map<String, String> table, Path out) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String line : Files.readAllLines(l.rTxt)) {
      String[] p = line.split(" ", 4);
      if (p.length != 4) continue;
      String v = table.get(p[1] + " " + p[2]);
      if (v == null) { missing++; if (verbose) log("not in APK: " + l.pkg + " " + p[1] + " " + p[2]); v = p[3]; }
      boolean array = p[0].equals("int[]");
      // For example, "int[] styleable Foo { 0x7f01, 0x7f02 }" becomes "public static int[] Foo =
      // new int[] { 0x7f01, 0x7f02 };". Fields are not final.
      byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add("    public static " + (array ? "int[] " : "int ") + p[2] + " = "
          + (array ? "new int[] " + v : v) + ";");
    }
    StringBuilder sb = new StringBuilder("// generated by build-tools/AndroidPrep.java from " + l.name + "/R.txt\npackage " + l.pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (var e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String s : e.getValue()) sb.append(s).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    return missing;
  }

  static void compile(List<Path> sources, Path out, List<Path> cp) throws IOException {
    if (sources.isEmpty()) return;
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    if (javac == null) die("no system Java compiler: run Maven on a JDK");
    // --release 8 compiles against the Java 8 API and writes Java 8 class files. -implicit:none
    // stops javac writing classes for sources it finds only on the class path.
    List<String> args = new ArrayList<>(List.of("-nowarn", "--release", "8", "-d", out.toString(), "-implicit:none"));
    if (!cp.isEmpty()) { args.add("-cp"); args.add(cp.stream().map(Path::toString).collect(Collectors.joining(File.pathSeparator))); }
    for (Path s : sources) args.add(s.toString());
    StringWriter err = new StringWriter();
    // Diagnostics go into err byte by byte and are shown only when javac fails.
    int rc = javac.run(null, null, new PrintStream(new OutputStream() { public void write(int b) { err.write(b); } }), args.toArray(new String[0]));
    if (rc != 0) die("javac failed on generated R classes:\n" + err);
  }

  /**
   * Scans R.java line by line: a class declaration line sets the current type, and each "int name
   * = value;" after it is looked up as "type name". Declarations split over lines and int[] fields
   * do not match the pattern, so they are not checked.
   */
  static void verifyAppR(Path appR, Map<String, String> table) throws IOException {
    List<String> bad = new ArrayList<>();
    String type = null;
    int n = 0;
    Pattern cls = Pattern.compile("\\bclass\\s+(\\w+)"), field = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (String line : Files.readAllLines(appR)) {
      Matcher cm = cls.matcher(line);
      if (cm.find()) { type = cm.group(1); continue; }
      Matcher fm = field.matcher(line);
      if (!fm.find() || type == null) continue;
      n++;
      long want = Long.decode(fm.group(2));
      String got = table.get(type + " " + fm.group(1));
      // Both sides go through Long.decode, so 0x7f010000 in R.java equals 2130771968 in the table.
      if (got == null || Long.decode(got) != want)
        bad.add(type + "." + fm.group(1) + ": R.java has 0x" + Long.toHexString(want) + ", APK has " + (got == null ? "nothing" : got));
    }
    // All mismatches are collected before dying, so one run lists them all.
    if (!bad.isEmpty()) die(appR + " disagrees with the linked resources (pin ids in res/values/public.xml):\n  " + String.join("\n  ", bad));
    log("checked " + n + " ids of " + appR.getFileName() + " against the APK");
  }

  /** Dev-time: public.xml that pins every id of a checked-in R.java (resource names taken from res/ where
   *  R's underscore differs from a dot, e.g. style Theme.App -> R.style.Theme_App).
   *  java build-tools/AndroidPrep.java --print-public-xml src/main/java/.../R.java --res src/main/res */
  static void printPublicXml(Path appR, Path res) throws IOException {
    // Maps the underscore form of each name back to the real name. File base names overwrite
    // earlier entries, while names from values files are added only if absent. For example,
    // name="A.B" in values/styles.xml maps A_B to A.B. Names containing ':' are not taken.
    Map<String, String> names = new HashMap<>();
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Everything from the first dot is cut, so foo.9.png gives foo.
        String base = f.getFileName().toString().replaceFirst("\\..*$", "");
        names.put(base.replace('.', '_'), base);
        if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
          Matcher m = Pattern.compile("\\bname=\"([^\":]+)\"").matcher(Files.readString(f));
          while (m.find()) names.putIfAbsent(m.group(1).replace('.', '_'), m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from " + appR.getFileName() + " by build-tools/AndroidPrep.java (option print-public-xml) -->\n<resources>\n");
    String type = null;
    Pattern cls = Pattern.compile("\\bclass\\s+(\\w+)"), field = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (String line : Files.readAllLines(appR)) {
      Matcher cm = cls.matcher(line);
      if (cm.find()) { type = cm.group(1); continue; }
      Matcher fm = field.matcher(line);
      // Styleable fields are not resource entries, so no public line is written for them.
      if (!fm.find() || type == null || type.equals("styleable")) continue;
      // Falls back to the field name when res/ has no matching name.
      sb.append("    <public type=\"").append(type).append("\" name=\"").append(names.getOrDefault(fm.group(1), fm.group(1)))
        .append("\" id=\"0x").append(Long.toHexString(Long.decode(fm.group(2)))).append("\"/>\n");
    }
    System.out.print(sb.append("</resources>\n"));
  }

  // ---- helpers ---------------------------------------------------------------------------------
  static String fingerprint(List<Path> a, List<Path> b, Path... files) throws Exception {
    // Hashes each path with its modification time and size, not its content. Directories are
    // walked in sorted order so the hash is stable. Missing files add only their path.
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> all = new ArrayList<>(a);
    all.addAll(b);
    // This relative path is resolved against the working directory.
    all.add(Paths.get("build-tools/AndroidPrep.java")); // this file (cwd = project base dir)
    for (Path f : files) if (f != null) all.add(f);
    for (Path f : all) {
      md.update(f.toString().getBytes());
      if (Files.isDirectory(f)) {
        try (Stream<Path> s = Files.walk(f)) {
          for (Path x : s.sorted().collect(Collectors.toList()))
            md.update((x + ":" + Files.getLastModifiedTime(x).toMillis() + ":" + (Files.isRegularFile(x) ? Files.size(x) : 0)).getBytes());
        }
      } else if (Files.exists(f)) md.update((Files.getLastModifiedTime(f).toMillis() + ":" + Files.size(f)).getBytes());
    }
    md.update(opt.toString().getBytes());
    return HexFormat.of().formatHex(md.digest());
  }

  static List<Path> readList(Path f) throws IOException {
    // A missing or blank list file gives an empty list. Otherwise the contents are split on the
    // platform path separator.
    String s = Files.exists(f) ? Files.readString(f).trim() : "";
    List<Path> out = new ArrayList<>();
    if (!s.isEmpty()) for (String x : s.split(Pattern.quote(File.pathSeparator))) out.add(Paths.get(x));
    return out;
  }

  static String attr(String xml, String name) {
    // Returns the first attribute with this name anywhere in the text, or null if there is none.
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd, String what) throws Exception {
    Process p;
    try { p = new ProcessBuilder(cmd).redirectErrorStream(true).start(); }
    catch (IOException e) { die(cmd.get(0) + " not found (apt-get install aapt android-framework-res): " + e.getMessage()); return; }
    // Output is read fully before waitFor, so a chatty aapt cannot block on a full pipe.
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    // aapt prints harmless warnings for the split framework package (shim): drop them
    String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("ResourceType W ") && !l.startsWith("warning: Package not found for resource #01")
        && !l.isBlank()).collect(Collectors.joining("\n"));
    // The filtered output and the full command are printed so the failure can be rerun by hand.
    if (rc != 0) die(what + " failed (rc=" + rc + "):\n" + shown + "\ncommand: " + String.join(" ", cmd));
    if (!shown.isEmpty() && verbose) System.out.println(shown);
    if (verbose) log(String.join(" ", cmd));
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse sorted order deletes children before their parent directories.
    try (Stream<Path> s = Files.walk(d)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }

  /**
   * die exits, so the return is reached only with a non-null value.
   */
  static String req(String k) { String v = opt.get(k); if (v == null) die("missing --" + k); return v; }
  static void log(String s) { System.out.println("[android-prep] " + s); }
  /**
   * System.exit(1) stops the JVM, so no code after a die call runs and Maven sees a non-zero exit.
   */
  static void die(String s) { System.err.println("[android-prep] ERROR: " + s); System.exit(1); }
}
