// Run as a single-file source program (JDK 11+):  java tools/AarPrep.java --aars=... (see pom.xml)
//
// Turns a directory of AAR files into something aapt v1 (Debian's aapt, Android 10) can build:
//  1. unzips each AAR (classes.jar, libs/*.jar, res/, AndroidManifest.xml) and extracts the jars'
//     classes into --classes (so javac and surefire see them: Maven cannot put classes.jar on the classpath)
//  2. copies each library's res/ into --work/res/<aar>/ with aapt2-only syntax rewritten for aapt1:
//       - <macro> definitions removed, every @macro/x reference replaced by its (recursively resolved) value
//       - <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
//       - <aapt:attr name="android:foo"><elem/></aapt:attr> inline resources -> separate file
//         <parent>__inline_N.xml in the same directory, referenced as @<type>/<parent>__inline_N
//       - <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" name="x">30%</item>
//       - @id/x attribute values -> @+id/x (aapt1 rejects forward references to ids declared later)
//       - <attr format=".." name="android:foo"/> (re-declaring a framework attr with a format) -> format dropped
//       - duplicate <attr> inside one declare-styleable -> first kept
//       - resource directories qualified -vNN with NN > --max-api (default: the framework-res API, 29) are dropped
//       - references to android: attributes/resources that the framework-res does not have (newer APIs):
//           style <item name="android:X"> / <item>?android:attr/X</item> -> item removed
//           XML attribute android:X="..." or ="@android:type/X" -> attribute removed
//           declare-styleable <attr name="android:X"/> -> <attr name="android_X"/> (keeps the R.styleable
//             field name Foo_android_X that the library's code references, e.g. ColorStateListItem_android_lStar)
//  3. runs aapt package -> --work/resources.ap_ and R.java for the app package, each --app-packages package
//     and every library package
//  4. writes com/android/tools/test_config.properties (Robolectric binary resources) into --test-res
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and filled during one run, so each JVM runs main once; macros and framework
 * names are never cleared.
 */
public class AarPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

  /**
   * Parsed from arguments of the form --key=value; an argument without '=' throws, and the first
   * two characters are always dropped as the dashes.
   */
  static Map<String, String> opt = new HashMap<>();
  static Set<String> fwPublic = new HashSet<>(); // "attr/lStar", "color/system_accent1_100", ...
  /**
   * One table for all libraries: a macro name defined in two AARs keeps the later library's value.
   */
  static Map<String, String> macros = new LinkedHashMap<>();
  static int maxApi;
  static List<String> log = new ArrayList<>();
  static Map<String, Integer> counts = new TreeMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(2, i), a.substring(i + 1));
    }
    Path aars = Paths.get(opt.get("aars"));
    Path work = Paths.get(opt.get("work"));
    Path gen = Paths.get(opt.get("gen"));
    Path classes = Paths.get(opt.get("classes"));
    Path testRes = Paths.get(opt.get("test-res"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.get("framework");
    maxApi = Integer.parseInt(opt.getOrDefault("max-api", "29"));
    // An aapt given with a '/' is taken as a path and not checked here; a bare name must be
    // executable in some PATH directory.
    if (!Files.exists(Paths.get(framework)) || (!aapt.contains("/") && Stream.of(System.getenv("PATH").split(":"))
        .noneMatch(d -> Files.isExecutable(Paths.get(d, aapt))))) {
      System.err.println("[AarPrep] needs Debian's aapt and " + framework + ": apt-get install -y aapt android-framework-res");
      System.exit(2);
    }
    long t0 = System.currentTimeMillis();

    // up-to-date check: skip everything when inputs are unchanged and outputs still exist
    String stamp = stamp(aars, Paths.get(opt.get("app-res")), Paths.get(opt.get("manifest")), Paths.get(framework),
        Paths.get(opt.getOrDefault("tool", opt.get("manifest")))) + String.join(" ", args);
    Path stampFile = work.resolve("stamp.txt");
    Path apkOut = work.resolve("resources.ap_");
    // Unchanged inputs are not enough: every output must still exist, so deleting gen or the
    // extracted androidx classes reruns everything.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apkOut)
        && Files.isDirectory(gen) && Files.isDirectory(classes.resolve("androidx"))
        && Files.exists(testRes.resolve("com/android/tools/test_config.properties"))) {
      System.out.println("[AarPrep] up to date: " + apkOut);
      return;
    }
    // The stamp is removed before any work and written again only at the very end, so a run that
    // fails or exits midway is never taken as up to date.
    Files.deleteIfExists(stampFile);

    // Must come before the rewrite step: fwHasAttr and unknownFwRef read fwPublic, which is empty
    // until this runs.
    loadFramework(aapt, framework);

    // 1. unzip AARs
    List<Path> aarFiles;
    try (Stream<Path> s = Files.list(aars)) {
      // Sorted so the extraction order, the -S order given to aapt and the logs are the same from
      // run to run.
      aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    // Cleared so resources of an AAR removed from --aars do not linger; the classes directory is
    // only added to, with same-named files overwritten.
    deleteTree(work.resolve("res"));
    Files.createDirectories(classes);
    List<String[]> libs = new ArrayList<>(); // name, package
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("aars").resolve(name);
      deleteTree(dir);
      unzip(aar, dir, n -> n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")
          || n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"));
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
      for (Path j : jars)
        unzip(j, classes, n -> n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/")
            || n.startsWith("META-INF/") && n.endsWith(".kotlin_module")); // kotlinc finds top-level functions through these
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // Only AARs with a res/ directory take part in aapt and R filtering; pkg is null when the
      // manifest or its package attribute is missing.
      if (Files.isDirectory(dir.resolve("res"))) libs.add(new String[] {name, pkg});
    }

    // test-only AARs (e.g. robolectric -> androidx.test:monitor): classes only, into test-classes
    if (opt.containsKey("test-aars") && Files.isDirectory(Paths.get(opt.get("test-aars")))) {
      // An AAR that also lies in --aars is skipped by file name, since its classes were already
      // extracted into --classes.
      Set<String> main = aarFiles.stream().map(x -> x.getFileName().toString()).collect(Collectors.toSet());
      Path testClasses = Paths.get(opt.get("test-classes"));
      try (Stream<Path> s = Files.list(Paths.get(opt.get("test-aars")))) {
        for (Path aar : s.filter(p -> p.toString().endsWith(".aar") && !main.contains(p.getFileName().toString()))
            .sorted().collect(Collectors.toList())) {
          Path dir = work.resolve("test-aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
          deleteTree(dir);
          unzip(aar, dir, n -> n.equals("classes.jar"));
          if (Files.exists(dir.resolve("classes.jar")))
            unzip(dir.resolve("classes.jar"), testClasses, n -> n.endsWith(".class") && !n.endsWith("module-info.class"));
        }
      }
    }

    // 2. rewrite library resources for aapt1
    for (String[] lib : libs) collectMacros(work.resolve("aars").resolve(lib[0]).resolve("res"));
    resolveMacros();
    List<Path> resDirs = new ArrayList<>();
    for (String[] lib : libs) {
      Path src = work.resolve("aars").resolve(lib[0]).resolve("res");
      Path dst = work.resolve("res").resolve(lib[0]);
      rewriteRes(src, dst, lib[0]);
      resDirs.add(dst);
    }

    // 3. aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    Files.deleteIfExists(apk);
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    // --app-packages: more packages of the app itself that import an R of their own
    for (String a : opt.getOrDefault("app-packages", "").split(":")) if (!a.isEmpty()) extra.add(a);
    for (String[] lib : libs) if (lib[1] != null && !lib[1].equals(opt.get("package"))) extra.add(lib[1]);
    // The app's res comes first: with several -S directories aapt1 lets the leftmost match win,
    // and --auto-add-overlay admits resources found only in the library directories.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "--no-version-vectors",
        "-M", opt.get("manifest"), "-I", framework, "-S", opt.get("app-res")));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.addAll(List.of("--extra-packages", String.join(":", extra), "-J", gen.toString(), "-F", apk.toString()));
    // Saved so a failing aapt call can be rerun by hand; the failure message points to this file.
    Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor so a full pipe cannot stall aapt.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), out);
    // Written before the exit code is checked so the logs are there when aapt fails.
    Files.write(work.resolve("rewrite-log.txt"), log);
    System.out.println("[AarPrep] " + libs.size() + " AARs with res, rewrites: " + counts);
    if (rc != 0) {
      System.out.println(out);
      System.err.println("[AarPrep] aapt failed, rc=" + rc + " (command in " + work.resolve("aapt-command.txt") + ")");
      System.exit(rc);
    }
    if (!out.isBlank()) System.out.println("[AarPrep] aapt said:\n" + out.lines().limit(20).collect(Collectors.joining("\n")));

    // 3b. shrink each library's R.java to the symbols in its R.txt (as AGP does) and drop aapt's javadoc:
    //     aapt1 writes the full merged R for every --extra-packages package (~3 MB each)
    Map<String, Set<String>> symbols = new HashMap<>();
    for (String[] lib : libs) {
      Path rtxt = work.resolve("aars").resolve(lib[0]).resolve("R.txt");
      if (lib[1] == null || lib[1].equals(opt.get("package")) || !Files.exists(rtxt)) continue;
      Set<String> set = symbols.computeIfAbsent(lib[1], k -> new HashSet<>());
      for (String line : Files.readAllLines(rtxt)) {
        // An R.txt line looks like "int attr lStar 0x7f040001", which gives "attr/lStar"; shorter
        // lines are ignored.
        String[] f = line.split(" ");
        if (f.length >= 3) set.add(f[1] + "/" + f[2]);
      }
    }
    long before = 0, after = 0;
    for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
      Path r = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      // A package with symbols but no generated R.java is skipped and counts in neither size.
      if (!Files.exists(r)) continue;
      before += Files.size(r);
      Files.write(r, filterR(Files.readAllLines(r), e.getValue()));
      after += Files.size(r);
    }
    System.out.println("[AarPrep] library R.java filtered by R.txt: " + before / 1024 + " KiB -> " + after / 1024 + " KiB");

    // 4. Robolectric test_config.properties (binary resources: the apk aapt produced)
    Path props = testRes.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.write(props, List.of(
        "android_merged_manifest=" + Paths.get(opt.get("manifest")).toAbsolutePath(),
        "android_resource_apk=" + apk.toAbsolutePath(),
        "android_custom_package=" + opt.get("package")));
    // Written last so only a run that reached this point is taken as up to date next time.
    Files.writeString(stampFile, stamp);
    System.out.println("[AarPrep] done in " + (System.currentTimeMillis() - t0) + " ms: " + apk);
  }

  static final Pattern R_CLASS = Pattern.compile("^\\s*public static final class (\\w+) \\{");
  static final Pattern R_FIELD = Pattern.compile("^\\s*public static final int(\\[\\])? (\\w+)\\s*=");

  /** keeps the R.java fields listed in R.txt ("type/name"); removes comments */
  static List<String> filterR(List<String> in, Set<String> keep) {
    List<String> out = new ArrayList<>();
    String type = null;
    boolean inComment = false, skipping = false;
    for (String line : in) {
      String t = line.trim();
      if (inComment) { if (t.contains("*/")) inComment = false; continue; }
      if (t.startsWith("/*")) { if (!t.contains("*/")) inComment = true; continue; }
      if (skipping) { if (t.endsWith(";")) skipping = false; continue; }
      Matcher c = R_CLASS.matcher(line);
      if (c.find()) { type = c.group(1); out.add(line); continue; }
      Matcher f = R_FIELD.matcher(line);
      // Fields seen before any class header are kept as they are.
      if (f.find() && type != null) {
        if (!keep.contains(type + "/" + f.group(2))) { skipping = !t.endsWith(";"); continue; }
      }
      out.add(line);
    }
    return out;
  }

  /** names, sizes and mtimes of all input files (--tool= is this source file) */
  static String stamp(Path... roots) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Path root : roots) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
      }
    }
    return sb.toString();
  }

  // ---------------------------------------------------------------- framework
  static void loadFramework(String aapt, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z0-9-]+)/([^:]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1) + "/" + m.group(2));
      }
    }
    p.waitFor();
    // A real framework-res has far more public resources, so fewer than 1000 means the dump failed
    // or the file is wrong.
    if (fwPublic.size() < 1000) throw new IllegalStateException("could not read framework resources from " + framework);
  }

  static boolean fwHasAttr(String name) { return fwPublic.contains("attr/" + name); }

  static final Pattern FW_REF = Pattern.compile("^\\s*[@?]\\+?(?:\\*?android:)(?:([a-z-]+)/)?([A-Za-z0-9_.]+)\\s*$");

  /** true if value is a reference to an android: resource the framework-res lacks */
  static boolean unknownFwRef(String v) {
    if (v == null) return false;
    Matcher m = FW_REF.matcher(v);
    if (!m.find()) return false;
    String type = m.group(1) != null ? m.group(1) : (v.trim().startsWith("?") ? "attr" : null);
    if (type == null) return false;
    if (type.equals("id") && v.contains("+")) return false;
    return !fwPublic.contains(type + "/" + m.group(2));
  }

  // ---------------------------------------------------------------- macros
  static void collectMacros(Path res) throws Exception {
    // Only values* directories can define macros; the text test skips parsing files that have
    // none.
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
          && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String txt = Files.readString(f);
        if (!txt.contains("<macro")) continue;
        Document d = parse(f);
        NodeList ms = d.getElementsByTagName("macro");
        for (int i = 0; i < ms.getLength(); i++) {
          Element m = (Element) ms.item(i);
          macros.put(m.getAttribute("name"), m.getTextContent().trim());
        }
      }
    }
  }

  static void resolveMacros() {
    for (int round = 0; round < 10; round++)
      for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(substMacros(e.getValue()));
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * An undefined macro aborts the whole run. quoteReplacement keeps '$' and '\' in values literal.
   */
  static String substMacros(String v) {
    if (v == null || !v.contains("@macro/")) return v;
    Matcher m = MACRO_REF.matcher(v);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      String val = macros.get(m.group(1));
      if (val == null) throw new IllegalStateException("undefined macro " + m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(val));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- rewriting
  static void rewriteRes(Path src, Path dst, String lib) throws Exception {
    Files.createDirectories(dst);
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(src)) {
      for (Path dir : dirs) {
        String dname = dir.getFileName().toString();
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(dname);
        // Only a trailing -vNN counts: with --max-api 29, values-v31 and values-night-v31 are
        // dropped, while values-v21 is kept.
        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) {
          count("dropped -v" + v.group(1) + " dirs");
          log.add(lib + ": dropped res/" + dname);
          continue;
        }
        Path out = dst.resolve(dname);
        Files.createDirectories(out);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
          for (Path f : files) {
            String fname = f.getFileName().toString();
            // Non-XML files and everything under raw* are copied unchanged: raw XML must not be
            // reparsed.
            if (!fname.endsWith(".xml") || dname.startsWith("raw")) {
              Files.copy(f, out.resolve(fname), StandardCopyOption.REPLACE_EXISTING);
              continue;
            }
            String txt = Files.readString(f);
            // A cheap text test: a file with none of these markers cannot need a rewrite and is
            // copied byte for byte without parsing.
            boolean maybe = txt.contains("%</dimen>") || txt.contains("@id/") || txt.contains("@macro/") || txt.contains("<macro") || txt.contains("<id ")
                || txt.contains(AAPT_NS) || txt.contains("android:") || txt.contains("declare-styleable");
            if (!maybe) { Files.copy(f, out.resolve(fname), StandardCopyOption.REPLACE_EXISTING); continue; }
            Document d = parse(f);
            String where = lib + "/" + dname + "/" + fname;
            boolean changed = dname.startsWith("values") ? rewriteValues(d, where) : rewriteXml(d, where, out, dname, fname);
            // Unchanged files are copied rather than serialised again, so their formatting stays
            // as shipped.
            if (changed) write(d, out.resolve(fname));
            else Files.copy(f, out.resolve(fname), StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  static boolean rewriteValues(Document d, String where) {
    boolean changed = false;
    Element root = d.getDocumentElement();
    // children() returns a snapshot list, so removing or replacing elements of root inside this
    // loop does not skip any.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      if (tag.equals("macro")) { root.removeChild(e); changed = true; count("<macro> removed"); continue; }
      if (tag.equals("id")) {
        Element item = d.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e); changed = true; count("<id> -> <item type=id>"); continue;
      }
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt1: "Fraction types not allowed"
        Element item = d.createElement("item");
        item.setAttribute("type", "dimen");
        item.setAttribute("name", e.getAttribute("name"));
        item.setAttribute("format", "fraction");
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e); changed = true; count("<dimen>N%</dimen> -> <item type=dimen format=fraction>"); continue;
      }
      if (tag.equals("overlayable")) { root.removeChild(e); changed = true; count("<overlayable> removed"); continue; }
      if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        for (Element a : children(e)) {
          if (!a.getTagName().equals("attr")) continue;
          String n = a.getAttribute("name");
          // The first declaration of a name inside one declare-styleable wins; later ones are
          // removed.
          if (!seen.add(n)) { e.removeChild(a); changed = true; count("duplicate styleable attr removed"); continue; }
          if (n.startsWith("android:")) {
            if (a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; count("format on android: attr removed"); }
            // substring(8) strips the "android:" prefix.
            if (!fwHasAttr(n.substring(8))) {
              a.setAttribute("name", "android_" + n.substring(8));
              // aapt1 needs a format to define a new attr; it is a placeholder nobody sets (uses were dropped)
              a.setAttribute("format", n.equals("android:lStar") ? "float" : "reference|string|integer|float|boolean|color|dimension|fraction");
              changed = true; count("unknown android: styleable attr renamed");
              log.add(where + ": declare-styleable " + e.getAttribute("name") + " " + n + " -> android_" + n.substring(8));
            }
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        for (Element it : children(e)) {
          String n = it.getAttribute("name");
          String val = substMacros(it.getTextContent());
          // && binds tighter than ||: the item goes when its name is an unknown framework
          // attribute or its value references an unknown framework resource.
          if (n.startsWith("android:") && !fwHasAttr(n.substring(8)) || unknownFwRef(val)) {
            e.removeChild(it); changed = true; count("style item with unknown android: ref removed");
            log.add(where + ": style " + e.getAttribute("name") + " item " + n + "=" + val.trim() + " removed");
            continue;
          }
          if (!val.equals(it.getTextContent())) { it.setTextContent(val); changed = true; count("@macro/ substituted"); }
        }
        // An unknown parent is only logged; the style is kept as it is.
        if (e.hasAttribute("parent") && unknownFwRef(e.getAttribute("parent"))) {
          log.add(where + ": style " + e.getAttribute("name") + " has unknown parent " + e.getAttribute("parent"));
        }
        continue;
      }
      // plain value resources (<color>, <dimen>, <item>, <string>...)
      String txt = e.getTextContent();
      // Only leaf elements are checked; values with child elements, such as arrays, plurals or
      // strings with markup, are left untouched.
      if (e.getElementsByTagName("*").getLength() == 0) {
        String val = substMacros(txt);
        if (unknownFwRef(val)) {
          root.removeChild(e); changed = true; count("value with unknown android: ref removed");
          log.add(where + ": <" + tag + " name=" + e.getAttribute("name") + ">" + val.trim() + " removed");
          continue;
        }
        if (!val.equals(txt)) { e.setTextContent(val); changed = true; count("@macro/ substituted"); }
      }
    }
    return changed;
  }

  static boolean rewriteXml(Document d, String where, Path outDir, String dname, String fname) throws Exception {
    boolean changed = false;
    String base = fname.replaceAll("\\.xml$", "");
    String type = dname.split("-")[0];
    int[] counter = {0};
    // inline <aapt:attr> resources: innermost first via repeated scan
    while (true) {
      NodeList l = d.getElementsByTagNameNS(AAPT_NS, "attr");
      if (l.getLength() == 0) break;
      // An element precedes its descendants in document order, so the last aapt:attr can contain
      // no other one and extraction works from the inside out.
      Element inline = (Element) l.item(l.getLength() - 1); // last in document order: no nested aapt:attr inside
      Element parent = (Element) inline.getParentNode();
      // An aapt:attr without a child element throws here.
      Element content = children(inline).get(0);
      String newName = base + "__inline_" + (counter[0]++);
      Document nd = newDoc();
      Element nroot = (Element) nd.importNode(content, true);
      nd.appendChild(nroot);
      // The extracted subtree keeps its prefixes resolvable only if the root's namespace
      // declarations come along; the aapt one is left out.
      copyNsDecls(d.getDocumentElement(), nroot);
      write(nd, outDir.resolve(newName + ".xml"));
      String attr = inline.getAttribute("name");
      String ref = "@" + type + "/" + newName;
      if (attr.contains(":")) {
        String prefix = attr.substring(0, attr.indexOf(':'));
        String ns = parent.lookupNamespaceURI(prefix);
        // When the prefix is not declared, android maps to the framework namespace and any other
        // prefix to res-auto.
        if (ns == null) ns = prefix.equals("android") ? ANDROID_NS : "http://schemas.android.com/apk/res-auto";
        parent.setAttributeNS(ns, attr, ref);
      } else parent.setAttribute(attr, ref);
      parent.removeChild(inline);
      changed = true; count("<aapt:attr> extracted");
    }
    NodeList all = d.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      Element e = (Element) all.item(i);
      NamedNodeMap at = e.getAttributes();
      // Walked backwards because removing an attribute shifts the indices of those after it.
      for (int j = at.getLength() - 1; j >= 0; j--) {
        Attr a = (Attr) at.item(j);
        String v = a.getValue();
        if (v.contains("@macro/")) { a.setValue(substMacros(v)); changed = true; count("@macro/ substituted"); v = a.getValue(); }
        if (v.startsWith("@id/")) { // aapt2 accepts forward @id/ references, aapt1 needs @+id/
          a.setValue("@+id/" + v.substring(4)); changed = true; count("@id/ -> @+id/"); v = a.getValue();
        }
        // An android-namespace attribute that the framework does not define publicly is removed
        // even when its value is valid.
        boolean unknownAttr = ANDROID_NS.equals(a.getNamespaceURI()) && !fwHasAttr(a.getLocalName());
        if (unknownAttr || unknownFwRef(v)) {
          e.removeAttributeNode(a); changed = true; count("XML attribute with unknown android: ref removed");
          log.add(where + ": <" + e.getTagName() + "> " + a.getName() + "=\"" + v + "\" removed");
        }
      }
    }
    if (changed) {
      // drop the now unused xmlns:aapt declaration
      Element r = d.getDocumentElement();
      // The declaration goes only once no element in the aapt namespace remains.
      if (r.hasAttributeNS(XMLNS_NS, "aapt") && d.getElementsByTagNameNS(AAPT_NS, "*").getLength() == 0)
        r.removeAttributeNS(XMLNS_NS, "aapt");
    }
    return changed;
  }

  static void copyNsDecls(Element from, Element to) {
    NamedNodeMap at = from.getAttributes();
    for (int i = 0; i < at.getLength(); i++) {
      Attr a = (Attr) at.item(i);
      // Declarations already on the target win; the aapt namespace is never copied.
      if (XMLNS_NS.equals(a.getNamespaceURI()) && !AAPT_NS.equals(a.getValue()) && !to.hasAttributeNS(XMLNS_NS, a.getLocalName()))
        to.setAttributeNS(XMLNS_NS, a.getName(), a.getValue());
    }
  }

  static void count(String k) { counts.merge(k, 1, Integer::sum); }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  // ---------------------------------------------------------------- xml + io helpers
  static DocumentBuilder builder() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static Document parse(Path f) throws Exception { return builder().parse(f.toFile()); }

  static Document newDoc() throws Exception { return builder().newDocument(); }

  static void write(Document d, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
  }

  static String manifestPackage(Path m) throws Exception {
    if (!Files.exists(m)) return null;
    String p = parse(m).getDocumentElement().getAttribute("package");
    // An empty package attribute is reported as null, like a missing manifest.
    return p.isEmpty() ? null : p;
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        // An entry whose normalised path leaves dest, e.g. "../x", aborts the whole unzip with an
        // IOException.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order lists children before their parents, so each directory is already empty when
      // it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
