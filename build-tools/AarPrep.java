// AarPrep: turns the AARs that Maven resolved into what a plain Maven build can use.
//
// Run with the JDK's single-file launcher (no compile step):
//   java build-tools/AarPrep.java --key=value ...
//
// It
//  1. unpacks each AAR (classes.jar and libs/*.jar go into --classes, or --test-classes for
//     test-only AARs; res/, R.txt, AndroidManifest.xml, assets/ into --work/aars/<name>/),
//  2. rewrites the resources of the app and of every main AAR into a form that the old aapt (v1)
//     accepts: aapt2-only syntax (<id>, <macro>, inline <aapt:attr>, duplicate or re-typed attrs in a
//     <declare-styleable>) and references to framework resources that the -I framework lacks
//     (e.g. android:attr/lStar or @android:color/system_* when linking against API 29),
//  3. merges the manifests (app first; providers and their meta-data, activities, services, receivers,
//     permissions from the libraries; ${applicationId} replaced),
//  4. runs aapt once: the resource apk that Robolectric reads, R.java for the app package, R.txt,
//  5. writes one R.java per library package holding the fields its own R.txt lists, with the final ids
//     (as AGP does), patching styleables whose framework attrs had to be dropped,
//  6. writes com/android/tools/test_config.properties into --test-classes,
//  7. pins (values/public.xml in the app's res) every resource that the code's id tables name by
//     number, so that R and the tables agree; only tables that are built count,
//  8. copies the source roots (--sources, comma-separated) into --src-out, less the files that
//     --left-out lists (one path under src/main/java a line, then its reason),
//  9. swaps the type ids of attr and anim after aapt: the code's anim table says 0x7f01, which aapt
//     (v1) keeps for attr ("First type is not attr!"), so anim is pinned to another type for aapt
//     and the two ids are swapped in the packaged table, the compiled XML files, R.txt and R.java.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
 * Prepares AAR dependencies and app resources for a build that links with aapt v1 and tests with
 * Robolectric, all in one pass driven from main. main parses --key=value arguments into the shared
 * opt map and then runs fixed steps: unpack, framework symbol dump, macro collection, Sanitizer
 * rewrite into work/res, optional id pinning, manifest merge, asset copy, one aapt package run,
 * the attr/anim type swap, library R.java generation and the test config. Later steps read what
 * earlier ones wrote (public.xml before aapt, R.txt only after the swap), so the order matters.
 * opt, warnings, the lazily built XML factory and swapA/swapB are static state that all helpers
 * share, so the class is meant to run once per process.
 */
public class AarPrep {
  /**
   * Filled by main from the arguments; a bare --flag is stored with the value "true", and a
   * repeated key keeps its last value.
   */
  static Map<String, String> opt = new LinkedHashMap<>();
  /**
   * Counted on every warn call even when --verbose is off, so the final log line can still report
   * how many notes were hidden.
   */
  static int warnings = 0;

  /**
   * Only absence is checked: an empty value such as --res= passes and becomes an empty path.
   */
  static String need(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k + "=...");
    return v;
  }

  static void log(String s) { System.out.println("[aarprep] " + s); }
  /**
   * Notes are printed only when verbose is exactly "true", which both --verbose and --verbose=true
   * produce.
   */
  static void warn(String s) { warnings++; if ("true".equals(opt.get("verbose"))) System.out.println("[aarprep] WARN " + s); }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      if (!a.startsWith("--")) throw new IllegalArgumentException("bad arg " + a);
      int eq = a.indexOf('=');
      // Without '=' the whole rest after the dashes is the key, e.g. --verbose gives verbose=true;
      // with '=' only the first '=' splits, so a value may itself contain '='.
      if (eq < 0) opt.put(a.substring(2), "true"); else opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    long t0 = System.currentTimeMillis();
    // Source copying runs before any required option is read and before any work dir is deleted,
    // so a bad --left-out list aborts early; it must also precede pinTableIds, which reads the id
    // tables from --src-out.
    if (opt.containsKey("src-out")) copySources();
    String appPkg = need("package");
    Path work = Paths.get(need("work")).toAbsolutePath();
    Path classes = Paths.get(need("classes")).toAbsolutePath();
    Path testClasses = Paths.get(need("test-classes")).toAbsolutePath();
    Path gen = Paths.get(need("gen")).toAbsolutePath();
    Path framework = Paths.get(need("framework")).toAbsolutePath();
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path appManifest = Paths.get(need("manifest")).toAbsolutePath();
    Path appRes = Paths.get(need("res")).toAbsolutePath();
    Path appAssets = Paths.get(opt.getOrDefault("assets", "src/main/assets")).toAbsolutePath();

    List<Path> mainAars = readList(need("main-aars"));
    List<Path> allAars = readList(need("test-aars"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    // AARs listed for tests but not for main; the set lookup works because readList makes both
    // lists absolute, and an AAR in both lists is unpacked only once, as a main AAR.
    List<Path> testOnly = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    // Outputs of an earlier run are wiped so that dropped AARs or resources leave nothing behind;
    // classes and test-classes are only created here, never cleared.
    deleteTree(work.resolve("aars"));
    deleteTree(work.resolve("res"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    // 1. unpack
    List<Lib> libs = new ArrayList<>();
    // Shared by both unpack loops so that AARs with the same file name, main or test-only, get
    // distinct directories.
    Set<String> used = new HashSet<>();
    for (Path aar : mainAars) libs.add(unpack(aar, work.resolve("aars"), classes, used));
    // Test-only AARs are not added to libs, so only their classes reach test-classes; their
    // resources, manifests, assets and R.txt take no part in later steps.
    for (Path aar : testOnly) unpack(aar, work.resolve("aars"), testClasses, used);
    log("unpacked " + mainAars.size() + " main AARs into " + classes + ", " + testOnly.size() + " test-only AARs into " + testClasses);

    // 2. framework symbols and resource rewriting
    Set<String> fw = frameworkSymbols(aapt, framework);
    log("framework " + framework.getFileName() + ": " + fw.size() + " public resources");
    Map<String, String> macros = new HashMap<>();
    List<Path> resRoots = new ArrayList<>();
    if (Files.isDirectory(appRes)) resRoots.add(appRes);
    // Roots are listed app first, then main AARs in list order; since collectMacros uses
    // putIfAbsent, the first definition of a macro name in this order wins.
    for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("res"))) resRoots.add(l.dir.resolve("res"));
    for (Path r : resRoots) collectMacros(r, macros);
    // Macros that point at other macros are expanded before any file is rewritten, so every later
    // expansion is a single lookup.
    resolveMacros(macros);
    Sanitizer san = new Sanitizer(fw, macros);
    List<Path> outRes = new ArrayList<>();
    // The app's rewritten res is added to outRes first, so it is the first -S directory aapt gets.
    Path appOut = work.resolve("res").resolve("0-app");
    if (Files.isDirectory(appRes)) { san.copyRes(appRes, appOut); outRes.add(appOut); }
    for (Lib l : libs) {
      Path src = l.dir.resolve("res");
      if (!Files.isDirectory(src)) continue;
      Path dst = work.resolve("res").resolve(l.name);
      san.copyRes(src, dst);
      outRes.add(dst);
    }
    log("rewrote resources: " + san.summary());
    // pinTableIds writes values/public.xml into appOut, so it must run after copyRes, which
    // deletes and rebuilds that dir, and before aapt reads it; without --src-out there are no
    // tables to read, so nothing is pinned.
    if (opt.containsKey("src-out") && Files.isDirectory(appOut)) pinTableIds(outRes, appOut);

    // 3. manifest
    Path manifest = work.resolve("AndroidManifest.xml");
    // Only main AARs in libs contribute to the merged manifest.
    mergeManifests(appManifest, libs, appPkg, manifest);

    // assets: libraries first, app last (app wins)
    Path assets = work.resolve("assets");
    deleteTree(assets);
    // Each copy replaces files with the same relative path, so among libraries the last one wins
    // and the app's own assets, copied last, override them all.
    for (Lib l : libs) copyTree(l.dir.resolve("assets"), assets);
    copyTree(appAssets, assets);

    // 4. aapt
    Path apk = work.resolve("resources.ap_");
    // Removes the previous run's apk so that the swap step below only ever sees what this aapt run
    // wrote.
    Files.deleteIfExists(apk);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "--output-text-symbols", work.toString(), "-F", apk.toString()));
    // The extra options are split on whitespace, so no single extra value can contain a space;
    // they come before all -S and -A options.
    if (opt.containsKey("aapt-extra")) cmd.addAll(Arrays.asList(opt.get("aapt-extra").trim().split("\\s+")));
    for (Path r : outRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets) && hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The command is saved for rerunning by hand; arguments are joined with single spaces and no
    // quoting.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    log("aapt package with " + outRes.size() + " -S dirs (full command in " + work.resolve("aapt-command.txt") + ")");
    // stderr is merged into stdout and read to its end before waitFor, so aapt cannot stall on a
    // full output pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), out);
    // The full output is always saved, but it is printed only on failure; a clean run just logs
    // the count of non-blank lines.
    List<String> outLines = out.lines().filter(s -> !s.isBlank()).collect(Collectors.toList());
    if (rc != 0) {
      outLines.forEach(System.out::println);
      throw new RuntimeException("aapt failed with exit code " + rc);
    }
    if (!outLines.isEmpty()) log("aapt printed " + outLines.size() + " lines (see " + work.resolve("aapt-output.txt") + ")");
    // Must run before R.txt is read below, so that library R classes take the already swapped anim
    // and attr ids.
    swapAttrAndAnim(apk, work.resolve("R.txt"), gen);

    // 5. library R classes
    Symbols sym = Symbols.read(work.resolve("R.txt"));
    Map<String, List<Lib>> byPkg = new LinkedHashMap<>();
    for (Lib l : libs) {
      // A library without a package, or with the app's package, gets no R of its own because aapt
      // already wrote that package's R.java.
      if (l.pkg == null || l.pkg.equals(appPkg)) continue;
      Path rtxt = l.dir.resolve("R.txt");
      // Several AARs may share one package; they are grouped so that one R.java per package is
      // written from the union of their R.txt files, and empty R.txt files don't count.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) byPkg.computeIfAbsent(l.pkg, k -> new ArrayList<>()).add(l);
    }
    int rCount = 0;
    for (Map.Entry<String, List<Lib>> e : byPkg.entrySet()) { writeLibraryR(e.getKey(), e.getValue(), sym, gen); rCount++; }
    log("wrote R.java for " + appPkg + " (aapt) and " + rCount + " library packages");

    // 6. Robolectric's build system API
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_merged_assets", assets.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by AarPrep"); }
    log("wrote " + cfg + " (" + warnings + " rewrite notes; --verbose lists them) in "
        + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------------------------------------------------------------- unpacking
  static class Lib {
    /**
     * One unpacked main or test AAR: name is its unique directory name under work/aars, dir that
     * directory, pkg the package attribute of its manifest or null when none was found.
     */
    String name; Path dir; String pkg;
  }

  /**
   * Reads a file holding one classpath line joined by the platform path separator and keeps only
   * entries ending in .aar; a blank file gives an empty list, and "a.jar:b.aar" on Unix yields
   * just the absolute path of b.aar.
   */
  static List<Path> readList(String file) throws IOException {
    String s = Files.readString(Paths.get(file)).trim();
    List<Path> r = new ArrayList<>();
    if (s.isEmpty()) return r;
    for (String e : s.split(Pattern.quote(File.pathSeparator))) {
      e = e.trim();
      if (!e.isEmpty() && e.endsWith(".aar")) r.add(Paths.get(e).toAbsolutePath());
    }
    return r;
  }

  static Lib unpack(Path aar, Path aarsDir, Path classesDir, Set<String> used) throws IOException {
    Lib lib = new Lib();
    String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
    String name = base;
    // Picks the first free name by suffix: a second core.aar becomes core_2, a third core_3.
    for (int i = 2; used.contains(name); i++) name = base + "_" + i;
    used.add(name);
    lib.name = name;
    lib.dir = aarsDir.resolve(name);
    Files.createDirectories(lib.dir);
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          // The wrapper's close does nothing, so closing the nested jar reader could not close the
          // AAR stream that the outer loop still reads from.
          explodeJar(new NonClosing(zin), classesDir);
        } else {
          // The entry path is normalized and must stay under lib.dir, otherwise unpacking stops
          // with an exception.
          Path out = safeResolve(lib.dir, n);
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Path mf = lib.dir.resolve("AndroidManifest.xml");
    if (Files.exists(mf)) {
      // The package is taken from the raw manifest text by regex, so the first package="..."
      // anywhere in the file counts, comments included.
      Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
      if (m.find()) lib.pkg = m.group(1);
    }
    return lib;
  }

  /**
   * Reads the nested jar from the shared stream without closing it; module-info classes, the jar
   * manifest and signature files are skipped because with many jars merged into one tree they
   * would overwrite each other.
   */
  static void explodeJar(InputStream in, Path dest) throws IOException {
    ZipInputStream jin = new ZipInputStream(in);
    ZipEntry e;
    while ((e = jin.getNextEntry()) != null) {
      String n = e.getName();
      if (e.isDirectory()) continue;
      if (n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path out = safeResolve(dest, n);
      Files.createDirectories(out.getParent());
      Files.copy(jin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /**
   * Example: entry "../x" under /w/aars/lib normalizes to /w/aars/x, which is outside the dir and
   * throws; normal entries come back as the normalized path.
   */
  static Path safeResolve(Path dir, String name) {
    Path p = dir.resolve(name).normalize();
    if (!p.startsWith(dir)) throw new IllegalArgumentException("bad zip entry " + name);
    return p;
  }

  /**
   * Lets a stream be handed to a reader that may close it while the underlying stream stays open.
   */
  static class NonClosing extends FilterInputStream {
    NonClosing(InputStream in) { super(in); }
    @Override public void close() {}
  }

  // ---------------------------------------------------------------- framework symbols
  static Set<String> frameworkSymbols(String aapt, Path framework) throws Exception {
    // aapt dumps the framework's resource table; the stream is read to its end before waitFor so
    // the process can't block on its output.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    // Matches spec lines of package 0x01 and captures type, name and the hex flags word.
    Pattern pat = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-zA-Z0-9_]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = pat.matcher(line);
        // Keeps only names whose flags have bit 0x40000000 set, the ones the log counts as public,
        // stored as "type/name", e.g. "attr/lStar".
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) s.add(m.group(1) + "/" + m.group(2));
      }
    }
    p.waitFor();
    // An empty set would make every android: reference look unknown and be dropped, so the run
    // stops instead.
    if (s.isEmpty()) throw new RuntimeException("could not read framework resources from " + framework);
    return s;
  }

  // ---------------------------------------------------------------- macros
  static void collectMacros(Path res, Map<String, String> macros) throws Exception {
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        if (!Files.isDirectory(d) || !d.getFileName().toString().startsWith("values")) continue;
        try (DirectoryStream<Path> fs = Files.newDirectoryStream(d, "*.xml")) {
          for (Path f : fs) {
            String txt = Files.readString(f);
            if (!txt.contains("<macro")) continue;
            Document doc = parse(f);
            NodeList nl = doc.getElementsByTagName("macro");
            for (int i = 0; i < nl.getLength(); i++) {
              Element m = (Element) nl.item(i);
              macros.putIfAbsent(m.getAttribute("name"), m.getTextContent().trim());
            }
          }
        }
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void resolveMacros(Map<String, String> macros) {
    for (int round = 0; round < 10; round++) {
      boolean changed = false;
      for (Map.Entry<String, String> e : macros.entrySet()) {
        String v = expandMacros(e.getValue(), macros);
        if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
      }
      if (!changed) return;
    }
  }

  /**
   * Unknown macro names are kept as written; quoteReplacement stops '$' or '\' inside a value from
   * being read as group references.
   */
  static String expandMacros(String s, Map<String, String> macros) {
    if (!s.contains("@macro/")) return s;
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- resource rewriting
  static class Sanitizer {
    final Set<String> fw;
    final Map<String, String> macros;
    final Map<String, Integer> counts = new TreeMap<>();
    // styleable name -> framework attr names dropped from it
    static final String FALLBACK_COLOR = "#ff808080";
    /**
     * Groups are the @ or ? sign, an optional '*', an optional type and the name:
     * "?android:attr/lStar" gives attr/lStar, "?android:colorAccent" has no type and is taken as
     * an attr.
     */
    static final Pattern FW_REF = Pattern.compile("([@?])(\\*?)android:(?:([a-zA-Z]+)/)?([A-Za-z0-9_.]+)");

    Sanitizer(Set<String> fw, Map<String, String> macros) { this.fw = fw; this.macros = macros; }

    void count(String k) { counts.merge(k, 1, Integer::sum); }
    String summary() { return counts.isEmpty() ? "nothing to change" : counts.toString(); }

    boolean knownAttr(String name) { return fw.contains("attr/" + name); }

    /** null if the text holds no unknown framework reference, else the first unknown ref's type. */
    String unknownRefType(String text) {
      // A quick contains test skips the regex for text with no framework reference at all.
      if (text == null || !text.contains("android:")) return null;
      Matcher m = FW_REF.matcher(text);
      while (m.find()) {
        // A @android: reference without a type can't be looked up, so it is skipped rather than
        // reported.
        String type = m.group(3) != null ? m.group(3) : (m.group(1).equals("?") ? "attr" : null);
        if (type == null) continue;
        if (!fw.contains(type + "/" + m.group(4))) return type;
      }
      return null;
    }

    /**
     * Rebuilds dst from scratch; files are sorted so that inline extraction numbers the new files
     * in the same order on every run.
     */
    void copyRes(Path src, Path dst) throws Exception {
      deleteTree(dst);
      List<Path> files;
      try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        Path rel = src.relativize(f);
        Path out = dst.resolve(rel.toString());
        Files.createDirectories(out.getParent());
        // dir is the first path element, e.g. "values-v21" or "drawable"; a file sitting directly
        // in the res root gets "" and goes through the file-resource path.
        String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
        String fn = f.getFileName().toString();
        // Non-XML files and everything under raw* are copied byte for byte, since raw XML is not
        // compiled as a resource.
        if (!fn.endsWith(".xml") || dir.startsWith("raw")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
        Document doc = parse(f);
        if (dir.startsWith("values")) values(doc, f);
        else fileResource(doc, out, f);
        write(doc, out);
      }
    }

    /**
     * children returns a copy, so removing or replacing elements inside these loops never skips a
     * sibling.
     */
    void values(Document doc, Path f) {
      Element root = doc.getDocumentElement();
      for (Element e : children(root)) {
        String tag = e.getTagName();
        if (tag.equals("macro")) { root.removeChild(e); count("macro removed"); continue; }
        if (tag.equals("id")) { // aapt2 shorthand
          Element it = doc.createElement("item");
          it.setAttribute("type", "id");
          it.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(it, e);
          count("<id> to <item type=id>");
          continue;
        }
        // Only values ending in % or %p match, e.g. <dimen name="w">50%p</dimen> becomes an item
        // of format fraction with the same text; "12dp" is left alone.
        if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+%p?")) { // aapt2 allows fractions here
          Element it = doc.createElement("item");
          it.setAttribute("type", "dimen");
          it.setAttribute("format", "fraction");
          it.setAttribute("name", e.getAttribute("name"));
          it.setTextContent(e.getTextContent().trim());
          root.replaceChild(it, e);
          count("fraction <dimen> to <item format=fraction>");
          continue;
        }
        if (tag.equals("declare-styleable")) { styleable(e); continue; }
        if (tag.equals("style")) {
          for (Element it : children(e)) {
            String n = it.getAttribute("name");
            // An item naming an unknown framework attr is removed from its style; every other item
            // has its text checked with the style as parent, so a bad value drops only that item.
            if (n.startsWith("android:") && !knownAttr(n.substring(8))) {
              e.removeChild(it); count("style item android:" + n.substring(8) + " dropped"); warn(f + ": dropped " + n);
              continue;
            }
            fixValueText(it, f, e);
          }
          continue;
        }
        fixValueText(e, f, root);
      }
    }

    /**
     * Keeps the first attr of each name in a styleable; for android: attrs it removes format and
     * any child elements, since those refer to the framework's definition, and drops the attr
     * entirely when the framework lacks it, to be put back into library R classes by
     * writeLibraryR.
     */
    void styleable(Element ds) {
      Set<String> seen = new HashSet<>();
      for (Element a : children(ds)) {
        if (!a.getTagName().equals("attr")) continue;
        String n = a.getAttribute("name");
        if (!seen.add(n)) { ds.removeChild(a); count("duplicate styleable attr removed"); continue; }
        if (n.startsWith("android:")) {
          if (a.hasAttribute("format")) { a.removeAttribute("format"); count("format removed from styleable android: attr"); }
          while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
          if (!knownAttr(n.substring(8))) {
            ds.removeChild(a);
            count("styleable attr " + n + " dropped (restored in R)");
          }
        }
      }
    }

    void fixValueText(Element e, Path f, Element parent) {
      // getTextContent joins the text of all descendants, so a style item or array is judged by
      // all the text inside it.
      String t = e.getTextContent();
      if (t == null) return;
      String nt = expandMacros(t, macros);
      if (!nt.equals(t)) { setText(e, nt); count("@macro expanded"); t = nt; }
      String bad = unknownRefType(t);
      if (bad == null) return;
      boolean isColor = e.getTagName().equals("color") || "color".equals(e.getAttribute("type")) || bad.equals("color");
      // Only a color without child elements gets the grey fallback, because setText would erase
      // any children; anything else holding an unknown framework reference is removed from its
      // parent.
      if (isColor && !hasElementChildren(e)) {
        setText(e, FALLBACK_COLOR);
        count("unknown framework color -> " + FALLBACK_COLOR);
      } else {
        parent.removeChild(e);
        count("value with unknown framework ref dropped");
        warn(f + ": dropped <" + e.getTagName() + " name=" + e.getAttribute("name") + "> " + t.trim());
      }
    }

    /**
     * Runs across every file and root this Sanitizer handles, so generated names such as
     * ic__inline0 and ic__inline1 never collide within a directory.
     */
    int inlineCounter = 0;

    void fileResource(Document doc, Path out, Path src) throws Exception {
      Element root = doc.getDocumentElement();
      // Inline blocks are cut out first, so the attribute pass below no longer walks them; their
      // content is handled when the new file is written.
      extractInline(doc, root, out);
      fixAttrs(root, src);
    }

    /** aapt2's inline <aapt:attr name="android:x"><child/></aapt:attr>: moved into its own file. */
    void extractInline(Document doc, Element root, Path out) throws Exception {
      String prefix = null;
      NamedNodeMap am = root.getAttributes();
      for (int i = 0; i < am.getLength(); i++) {
        Attr a = (Attr) am.item(i);
        if (a.getValue().equals("http://schemas.android.com/aapt") && a.getName().startsWith("xmlns:")) prefix = a.getName().substring(6);
      }
      if (prefix == null) return;
      String tag = prefix + ":attr";
      String base = out.getFileName().toString().replaceAll("\\.xml$", "");
      // The type is the output dir name before its first '-', e.g. drawable-v24 gives drawable, so
      // the new file is referenced as @drawable/name.
      String type = out.getParent().getFileName().toString().split("-")[0];
      List<Element> found = new ArrayList<>();
      collect(root, tag, found);
      for (Element inl : found) {
        Element parent = (Element) inl.getParentNode();
        // Only the first element child becomes the new file; an aapt:attr without one is simply
        // removed and sets no attribute.
        Element child = children(inl).stream().findFirst().orElse(null);
        parent.removeChild(inl);
        if (child == null) continue;
        String newName = base + "__inline" + (inlineCounter++);
        Document nd = newDocument();
        Element nc = (Element) nd.importNode(child, true);
        // The root's namespace declarations are copied onto the new root unless it already
        // declares them, so prefixed attributes in the moved element still parse.
        for (int i = 0; i < am.getLength(); i++) {
          Attr a = (Attr) am.item(i);
          if (a.getName().startsWith("xmlns:") && !nc.hasAttribute(a.getName())) nc.setAttribute(a.getName(), a.getValue());
        }
        nd.appendChild(nc);
        Path np = out.getParent().resolve(newName + ".xml");
        // Recursion handles an inline block nested inside the moved element, which collect did not
        // descend into.
        extractInline(nd, nc, np);
        fixAttrs(nc, np);
        write(nd, np);
        // Example: <path> with an inline for android:fillColor in drawable/ic.xml gets
        // android:fillColor="@drawable/ic__inline0", the file written next to it.
        parent.setAttribute(inl.getAttribute("name"), "@" + type + "/" + newName);
        count("inline aapt:attr extracted");
      }
      root.removeAttribute("xmlns:" + prefix);
    }

    /**
     * Changes are gathered first and applied after the loop because the attribute map is live and
     * editing it while iterating would shift indices.
     */
    void fixAttrs(Element e, Path src) {
      NamedNodeMap am = e.getAttributes();
      List<String> drop = new ArrayList<>();
      Map<String, String> set = new LinkedHashMap<>();
      for (int i = 0; i < am.getLength(); i++) {
        Attr a = (Attr) am.item(i);
        String n = a.getName(), v = a.getValue();
        if (n.startsWith("android:") && !knownAttr(n.substring(8))) { drop.add(n); count("attribute " + n + " dropped"); continue; }
        String nv = expandMacros(v, macros);
        if (!nv.equals(v)) { count("@macro expanded"); v = nv; set.put(n, v); }
        // A plain @id/ reference becomes @+id/ so the id is created where it is first used, even
        // if defined later.
        if (v.startsWith("@id/")) { v = "@+id/" + v.substring(4); set.put(n, v); count("@id/ ref to @+id/"); } // aapt1 has no forward refs
        String bad = unknownRefType(v);
        if (bad != null) {
          // An unknown framework color gets the grey fallback; any other unknown framework
          // reference removes the whole attribute.
          if (bad.equals("color")) { set.put(n, FALLBACK_COLOR); count("unknown framework color -> " + FALLBACK_COLOR); }
          else { drop.add(n); count("attribute with unknown framework ref dropped"); warn(src + ": dropped " + n + "=" + v); }
        }
      }
      // Drops are applied first and removed from set, so a dropped attribute is never written
      // back.
      for (String n : drop) { e.removeAttribute(n); set.remove(n); }
      set.forEach(e::setAttribute);
      for (Element c : children(e)) fixAttrs(c, src);
    }
  }

  /**
   * Stops descending at a match, so an aapt:attr nested inside another is left for the recursive
   * extraction of the outer one.
   */
  static void collect(Element e, String tag, List<Element> out) {
    for (Element c : children(e)) {
      if (c.getTagName().equals(tag)) out.add(c); else collect(c, tag, out);
    }
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    // A snapshot of element children only; text, comments and other nodes are skipped.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static boolean hasElementChildren(Element e) { return !children(e).isEmpty(); }

  /**
   * Replaces every child, text or element, with one text node.
   */
  static void setText(Element e, String t) {
    while (e.getFirstChild() != null) e.removeChild(e.getFirstChild());
    e.appendChild(e.getOwnerDocument().createTextNode(t));
  }

  // ---------------------------------------------------------------- XML helpers
  static DocumentBuilderFactory dbf;
  static TransformerFactory tf = TransformerFactory.newInstance();

  static Document parse(Path f) throws Exception {
    // The parser is not namespace aware, so names like android:name and tools:node are plain
    // attribute names, which all the getAttribute calls here rely on.
    if (dbf == null) { dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(false); dbf.setExpandEntityReferences(true); }
    try (InputStream in = Files.newInputStream(f)) { return dbf.newDocumentBuilder().parse(in); }
  }

  static Document newDocument() throws Exception {
    if (dbf == null) { dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(false); }
    return dbf.newDocumentBuilder().newDocument();
  }

  static void write(Document doc, Path out) throws Exception {
    // Marking the document standalone keeps the JDK transformer from writing standalone="no" into
    // the XML declaration.
    doc.setXmlStandalone(true);
    Transformer t = tf.newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    Files.createDirectories(out.getParent());
    try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  // ---------------------------------------------------------------- manifest merge
  static final List<String> APP_CHILDREN = List.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library");
  /**
   * Only these top-level manifest children are taken from libraries; uses-sdk and any other tag
   * are ignored.
   */
  static final List<String> TOP_CHILDREN = List.of("uses-permission", "uses-permission-sdk-23", "permission", "uses-feature");

  /**
   * The app manifest is the base and always wins: library elements are only added where the app
   * has none with the same tag and android:name.
   */
  static void mergeManifests(Path appManifest, List<Lib> libs, String appPkg, Path out) throws Exception {
    Document app = parse(appManifest);
    Element root = app.getDocumentElement();
    // The package comes from --package only when the app manifest has none.
    if (!root.hasAttribute("package")) root.setAttribute("package", appPkg);
    Element appEl = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElse(null);
    if (appEl == null) { appEl = app.createElement("application"); root.appendChild(appEl); }
    int added = 0;
    for (Lib l : libs) {
      Path mf = l.dir.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) continue;
      Element lr = parse(mf).getDocumentElement();
      for (Element c : children(lr)) {
        if (TOP_CHILDREN.contains(c.getTagName())) added += addOrMerge(app, root, c, appPkg);
        if (c.getTagName().equals("application"))
          for (Element ac : children(c)) {
            if (!APP_CHILDREN.contains(ac.getTagName())) continue;
            String n = ac.getAttribute("android:name");
            // A relative class name such as ".Foo" is made absolute with the library's package so
            // it does not resolve against the app package; meta-data names are keys, not classes,
            // and stay as they are.
            if (n.startsWith(".") && l.pkg != null && !ac.getTagName().equals("meta-data")) ac.setAttribute("android:name", l.pkg + n);
            added += addOrMerge(app, appEl, ac, appPkg);
          }
      }
    }
    // tools: attributes and the tools namespace are stripped only after merging, since addOrMerge
    // still reads tools:node on library elements.
    stripTools(root);
    write(app, out);
    log("merged manifest: " + added + " elements from libraries -> " + out);
  }

  /**
   * Matches on tag plus android:name, so elements that both lack a name also count as the same; on
   * a match only the library's children are merged in, recursively, and the existing element's own
   * attributes stay. Returns how many elements were added.
   */
  static int addOrMerge(Document app, Element parent, Element libEl, String appPkg) {
    String name = libEl.getAttribute("android:name");
    for (Element ex : children(parent)) {
      if (ex.getTagName().equals(libEl.getTagName()) && ex.getAttribute("android:name").equals(name)) {
        int n = 0;
        for (Element c : children(libEl)) n += addOrMerge(app, ex, c, appPkg);
        return n;
      }
    }
    // tools:node="remove" only keeps an unmatched library element out; it never removes an element
    // already present.
    if ("remove".equals(libEl.getAttribute("tools:node"))) return 0;
    Element imp = (Element) app.importNode(libEl, true);
    replacePlaceholders(imp, appPkg);
    parent.appendChild(imp);
    return 1;
  }

  /**
   * Replaces ${applicationId} in attribute values of the element and all its descendants; text
   * content is not touched.
   */
  static void replacePlaceholders(Element e, String appPkg) {
    NamedNodeMap am = e.getAttributes();
    for (int i = 0; i < am.getLength(); i++) {
      Attr a = (Attr) am.item(i);
      if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
    }
    for (Element c : children(e)) replacePlaceholders(c, appPkg);
  }

  static void stripTools(Element e) {
    NamedNodeMap am = e.getAttributes();
    // Names are collected first because removing attributes from the live map while iterating it
    // would skip some.
    List<String> drop = new ArrayList<>();
    for (int i = 0; i < am.getLength(); i++) {
      String n = am.item(i).getNodeName();
      if (n.startsWith("tools:") || n.equals("xmlns:tools")) drop.add(n);
    }
    drop.forEach(e::removeAttribute);
    for (Element c : children(e)) stripTools(c);
  }

  // ---------------------------------------------------------------- R classes
  static class Symbols {
    final Map<String, String> ints = new HashMap<>();          // "type name" -> value
    final Map<String, List<String>> arrays = new HashMap<>();  // styleable name -> ids
    final List<String[]> order = new ArrayList<>();            // for libraries: type, kind, name, value

    /**
     * Example: "int attr foo 0x7f010003" gives kind int, type attr, name foo, value 0x7f010003;
     * "int[] styleable Bar { 0x7f010003 }" gives kind int[].
     */
    static final Pattern LINE = Pattern.compile("^(int\\[\\]|int) (\\w+) (\\w+) (.*)$");

    static Symbols read(Path f) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(f)) {
        Matcher m = LINE.matcher(line.trim());
        if (!m.matches()) continue;
        String kind = m.group(1), type = m.group(2), name = m.group(3), val = m.group(4).trim();
        s.order.add(new String[] {type, kind, name, val});
        if (kind.equals("int")) s.ints.put(type + " " + name, val);
        else s.arrays.put(name, parseArray(val));
      }
      return s;
    }

    /**
     * Example: "{ 0x7f010003, 0x0101000e }" gives two trimmed entries; "{ }" gives an empty list.
     */
    static List<String> parseArray(String v) {
      v = v.replace("{", "").replace("}", "").trim();
      List<String> r = new ArrayList<>();
      if (v.isEmpty()) return r;
      for (String x : v.split(",")) r.add(x.trim());
      return r;
    }
  }

  /**
   * Canonical form for comparing ids: "0x0101000E" and "0x101000e" both become "0x101000e";
   * Long.decode also accepts decimal input.
   */
  static String norm(String hex) { return "0x" + Long.toHexString(Long.decode(hex)); }

  /**
   * Writes R.java for one library package: fields listed in the library's own R.txt files get the
   * app's final values, and styleable arrays are rebuilt so that framework attrs dropped from
   * declare-styleable come back.
   */
  static void writeLibraryR(String pkg, List<Lib> owners, Symbols fin, Path gen) throws IOException {
    Symbols lib = new Symbols();
    for (Lib o : owners) {
      Symbols s = Symbols.read(o.dir.resolve("R.txt"));
      lib.order.addAll(s.order);
      // When owners define the same name, the first owner's value is kept.
      s.ints.forEach(lib.ints::putIfAbsent);
      s.arrays.forEach(lib.arrays::putIfAbsent);
    }
    Lib l = owners.get(0);
    // final arrays, extended by framework attrs the rewrite dropped
    Map<String, List<String>> arrays = new HashMap<>();
    Map<String, String> extraIndex = new HashMap<>(); // "Styleable_android_x" -> index
    for (String[] e : lib.order) {
      if (!e[1].equals("int[]")) continue;
      List<String> f = fin.arrays.get(e[2]);
      // The final array is copied so framework ids can be appended without touching fin.
      arrays.put(e[2], f == null ? new ArrayList<>() : new ArrayList<>(f));
      if (f == null) warn(l.name + ": styleable " + e[2] + " missing from final R.txt");
    }
    for (String[] e : lib.order) {
      // An index field missing from the final R.txt belongs to an attr that styleable() dropped.
      if (!e[1].equals("int") || !e[0].equals("styleable")) continue;
      if (fin.ints.containsKey("styleable " + e[2])) continue;
      // which styleable does it belong to? longest array name that prefixes it
      String owner = null;
      // The owning array is the longest name that prefixes the field plus '_', so
      // Foo_Bar_android_x goes to Foo_Bar rather than Foo.
      for (String a : arrays.keySet()) if (e[2].startsWith(a + "_") && (owner == null || a.length() > owner.length())) owner = a;
      if (owner == null) { warn(l.name + ": styleable index " + e[2] + " has no array"); continue; }
      List<String> libArr = lib.arrays.get(owner);
      int li = Integer.parseInt(e[3]);
      if (libArr == null || li >= libArr.size()) continue;
      // The library's own index points into its own array, giving the attr's id as the library was
      // built.
      String id = norm(libArr.get(li));
      List<String> arr = arrays.get(owner);
      int idx = -1;
      for (int i = 0; i < arr.size(); i++) if (norm(arr.get(i)).equals(id)) idx = i;
      // Only framework ids (0x101 after norm) are appended. Example: library Foo = {0x7f010000,
      // 0x0101000e} and Foo_android_x = 1; final Foo = {0x7f010005} lacks 0x101000e, so it becomes
      // {0x7f010005, 0x101000e} and the field gets index 1.
      if (idx < 0 && id.startsWith("0x101")) { arr.add(id); idx = arr.size() - 1; }
      if (idx >= 0) extraIndex.put(e[2], Integer.toString(idx));
      else warn(l.name + ": styleable index " + e[2] + " not resolvable");
    }
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by AarPrep from the R.txt of ")
        .append(owners.stream().map(o -> o.name).collect(Collectors.joining(", ")))
        .append(", with the ids of the app's resources. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    // Inner classes come out in alphabetical type order; fields inside each keep their R.txt
    // order.
    Map<String, List<String[]>> byType = new TreeMap<>();
    for (String[] e : lib.order) byType.computeIfAbsent(e[0], k -> new ArrayList<>()).add(e);
    for (Map.Entry<String, List<String[]>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      Set<String> seen = new HashSet<>();
      for (String[] e : t.getValue()) {
        // Skips a repeated kind and name, which occurs when several AARs of one package list the
        // same field.
        if (!seen.add(e[1] + e[2])) continue;
        if (e[1].equals("int[]")) {
          sb.append("    public static final int[] ").append(e[2]).append(" = { ")
              .append(String.join(", ", arrays.get(e[2]))).append(" };\n");
        } else {
          String v = fin.ints.get(e[0] + " " + e[2]);
          if (v == null) v = extraIndex.get(e[2]);
          // A field found neither in the final R.txt nor among restored indexes is written as 0 so
          // the class still compiles.
          if (v == null) { warn(l.name + ": " + e[0] + " " + e[2] + " missing from final R.txt, set to 0"); v = "0"; }
          sb.append("    public static final int ").append(e[2]).append(" = ").append(v).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    // Goes under gen beside aapt's R.java for the app package, e.g. a.b.c gives gen/a/b/c/R.java.
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
  }

  // ---------------------------------------------------------------- file helpers
  static void deleteTree(Path p) throws IOException {
    // Reverse path order deletes children before their parents.
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /**
   * A missing source dir is allowed and copies nothing; existing files with the same relative path
   * are replaced.
   */
  static void copyTree(Path src, Path dst) throws IOException {
    if (!Files.isDirectory(src)) return;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = dst.resolve(src.relativize(f).toString());
        Files.createDirectories(o.getParent());
        Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  /**
   * Copies every file of each comma-separated root into one output tree, skipping listed files
   * under src/main/java roots; the list is read before the output is wiped.
   */
  static void copySources() throws IOException {
    Path out = Paths.get(need("src-out")).toAbsolutePath();
    Set<String> leftOut = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(need("left-out")))) {
      String t = line.trim();
      if (t.isEmpty() || t.startsWith("#")) continue;
      // Only the first whitespace-separated token counts; the rest of the line is its reason, and
      // blank or # lines are ignored.
      leftOut.add(t.split("\\s+", 2)[0]);
    }
    deleteTree(out);
    int n = 0;
    for (String root : need("sources").split(",")) {
      Path r = Paths.get(root).toAbsolutePath();
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        // Backslashes become slashes so Windows paths compare with the slash form used in the
        // list.
        String rel = r.relativize(f).toString().replace('\\', '/');
        // remove both skips the file and consumes the entry, so entries left afterward name files
        // that matched nothing.
        if (root.endsWith("src/main/java") && leftOut.remove(rel)) continue;
        Path dst = out.resolve(rel);
        Files.createDirectories(dst.getParent());
        Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
        n++;
      }
    }
    // Thrown after the copying, so the output tree is already filled when this fails.
    if (!leftOut.isEmpty()) throw new IllegalStateException("left-out.txt names files that do not exist: " + leftOut);
    log("sources: " + n + " files into " + out);
  }

  // The code's id tables: one Java class a resource type, one static int field a resource.
  static final String[][] ID_TABLES = {
    {"app/ids/ViewIds.java", "id"}, {"app/ids/LayoutIds.java", "layout"}, {"app/ids/StringIds.java", "string"},
    {"app/ids/ColorResources.java", "color"}, {"app/ids/DimenResources.java", "dimen"},
    {"app/ids/AttrResources.java", "anim"}, {"app/ids/MenuIds.java", "menu"}, {"app/ids/MipmapIds.java", "mipmap"},
    {"app/ids/RawIds.java", "raw"}, {"app/ids/ResourceIds.java", "xml"}, {"app/app/ids/DrawableRes.java", "drawable"},
    {"app/app/ids/FontRes.java", "font"}, {"app/analytics/DrawableIds.java", "drawable"},
  };

  /**
   * Pins each table field to its number, but only for names some rewritten res root defines; an
   * undefined name is not pinned.
   */
  static void pinTableIds(List<Path> resRoots, Path appOut) throws IOException {
    Path src = Paths.get(need("src-out")).toAbsolutePath();
    Map<String, Set<String>> defined = new HashMap<>();
    Pattern valueName = Pattern.compile("<(\\w+)[^>]*?\\sname=\"([^\"]+)\"");
    Pattern typedItem = Pattern.compile("<item[^>]*?type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\"|<item[^>]*?name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\"");
    Pattern newId = Pattern.compile("@\\+id/([\\w.]+)");
    for (Path root : resRoots) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        // The type is the parent dir name before its first '-', e.g. layout-land gives layout.
        String dir = f.getParent().getFileName().toString();
        String type = dir.split("-")[0];
        String name = f.getFileName().toString();
        boolean xml = name.endsWith(".xml");
        if (!type.equals("values")) {
          // A file outside values defines a resource named by its file name up to the first '.',
          // e.g. ic.9.png defines ic.
          defined.computeIfAbsent(type, k -> new HashSet<>()).add(name.substring(0, name.indexOf('.') < 0 ? name.length() : name.indexOf('.')));
        }
        if (!xml) continue;
        // Comments are removed first, so markup that is commented out defines nothing.
        String text = Files.readString(f, StandardCharsets.UTF_8).replaceAll("(?s)<!--.*?-->", "");
        Matcher m = newId.matcher(text);
        while (m.find()) defined.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
        if (!type.equals("values")) continue;
        m = valueName.matcher(text);
        while (m.find()) {
          String tag = m.group(1);
          if (tag.equals("item") || tag.equals("public") || tag.equals("attr") && false) continue;
          // declare-styleable becomes styleable and string-array or integer-array becomes array;
          // other tags are types as written, e.g. <string name="x"> defines string x.
          String t = tag.equals("declare-styleable") ? "styleable" : tag.equals("string-array") || tag.equals("integer-array") ? "array" : tag;
          defined.computeIfAbsent(t, k -> new HashSet<>()).add(m.group(2));
        }
        m = typedItem.matcher(text);
        while (m.find()) {
          // Handles both attribute orders of an item, type before name or name before type.
          String t = m.group(1) != null ? m.group(1) : m.group(4);
          defined.computeIfAbsent(t, k -> new HashSet<>()).add(m.group(2) != null ? m.group(2) : m.group(3));
        }
      }
    }
    // Matches static int fields written in hex or decimal, final or not.
    Pattern field = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    Map<String, String> pins = new TreeMap<>();
    for (String[] table : ID_TABLES) {
      Path f = src.resolve(table[0]);
      if (!Files.isRegularFile(f)) continue;
      Set<String> names = defined.getOrDefault(table[1], Set.of());
      Matcher m = field.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) {
        String name = m.group(1);
        if (!names.contains(name)) continue;
        long id = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
        // Anim ids keep their entry and package bytes but get ANIM_TYPE_FOR_AAPT as type byte:
        // 0x7f010003 becomes 0x7f020003, and swapAttrAndAnim later swaps the type back.
        if (table[1].equals("anim")) id = id & 0xff00ffffL | (long) ANIM_TYPE_FOR_AAPT << 16; // see swapAttrAndAnim
        pins.put(table[1] + "/" + name, String.format("0x%08x", id));
      }
    }
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (Map.Entry<String, String> e : pins.entrySet()) {
      String[] tn = e.getKey().split("/", 2);
      // An id gets an item declaration before its public entry so the pinned id is always defined.
      if (tn[0].equals("id")) xml.append("  <item type=\"id\" name=\"").append(tn[1]).append("\" />\n");
      xml.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\" />\n");
    }
    xml.append("</resources>\n");
    Files.createDirectories(appOut.resolve("values"));
    // Overwrites any public.xml already in the rewritten app values dir.
    Files.writeString(appOut.resolve("values").resolve("public.xml"), xml.toString());
    log("pinned " + pins.size() + " resources to the ids in the code's tables");
  }

  // ---------------------------------------------------------------- attr/anim type swap
  /** The type id that the anim table's pins carry for aapt; swapAttrAndAnim makes it 0x01 again. */
  static final int ANIM_TYPE_FOR_AAPT = 0x02;
  /**
   * Set by swapAttrAndAnim before any table or XML patching; swapType and swapId read them, and
   * until then both are 0.
   */
  static int swapA, swapB;

  /**
   * Swaps the app package's type ids of attr (0x01, as aapt needs) and anim in the resource apk
   * (the table and every compiled XML file), R.txt and the R.java that aapt wrote, so that anim is
   * 0x7f01 as the code's table says.
   */
  static void swapAttrAndAnim(Path apk, Path rtxt, Path gen) throws IOException {
    // Takes the type byte from the first attr and first anim line in R.txt, e.g. "int anim fade
    // 0x7f020001" gives anim = 0x02.
    Matcher m = Pattern.compile("(?m)^int (attr|anim) \\w+ 0x7f([0-9a-f]{2})").matcher(Files.readString(rtxt));
    Map<String, Integer> type = new HashMap<>();
    while (m.find()) type.putIfAbsent(m.group(1), Integer.parseInt(m.group(2), 16));
    // Without anim resources, or with anim already at 0x01, there is nothing to swap and every
    // file stays as aapt wrote it.
    if (!type.containsKey("anim") || type.get("anim") == 0x01) return;
    // The swap assumes attr holds 0x01; an absent attr is treated as 0x01.
    if (type.getOrDefault("attr", 0x01) != 0x01) throw new IllegalStateException("attr is not type 0x01");
    swapA = 0x01;
    swapB = type.get("anim");
    // The apk is rewritten into a sibling temp file and moved over the original only once every
    // entry has been written.
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    int xml = 0;
    try (ZipFile zin = new ZipFile(apk.toFile());
        ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zin.entries())) {
        byte[] b;
        try (InputStream in = zin.getInputStream(e)) { b = in.readAllBytes(); }
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) swapInTable(bb);
        else if (e.getName().endsWith(".xml") && b.length >= 8 && bb.getInt(0) == 0x00080003) { swapInXml(bb); xml++; }
        ZipEntry o = new ZipEntry(e.getName());
        o.setMethod(e.getMethod());
        o.setTime(e.getTime());
        // A STORED entry needs its size and CRC before its data is written; for deflated entries
        // ZipOutputStream works these out itself.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(b);
          o.setSize(b.length);
          o.setCompressedSize(b.length);
          o.setCrc(crc.getValue());
        }
        zout.putNextEntry(o);
        zout.write(b);
        zout.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    List<Path> texts = new ArrayList<>(List.of(rtxt));
    // At this point gen holds only the R.java that aapt wrote, since library R classes are written
    // after this step.
    try (Stream<Path> s = Files.walk(gen)) { s.filter(p -> p.getFileName().toString().equals("R.java")).forEach(texts::add); }
    // The word boundary keeps longer hex tokens from matching; output is always lowercase,
    // zero-padded to eight digits.
    Pattern id = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\\b");
    for (Path t : texts) {
      Matcher im = id.matcher(Files.readString(t));
      StringBuilder sb = new StringBuilder();
      while (im.find()) im.appendReplacement(sb, String.format("0x%08x", swapId(0x7f000000 | Integer.parseInt(im.group(1) + im.group(2), 16))));
      im.appendTail(sb);
      Files.writeString(t, sb.toString());
    }
    log("swapped type ids 0x" + Integer.toHexString(swapA) + " (attr) and 0x" + Integer.toHexString(swapB)
        + " (anim): resources.arsc, " + xml + " compiled XML files, R.txt, " + (texts.size() - 1) + " R.java");
  }

  /**
   * Maps swapA to swapB and back; every other type id is returned unchanged.
   */
  static int swapType(int t) { return t == swapA ? swapB : t == swapB ? swapA : t; }

  /**
   * Only app package ids (top byte 0x7f) change; framework ids such as 0x0101000e pass through
   * untouched.
   */
  static int swapId(int id) {
    if (id >>> 24 != 0x7f) return id;
    return id & 0xff00ffff | swapType(id >>> 16 & 0xff) << 16;
  }

  /** A Res_value at off: references and attribute references get the swapped id. */
  static void swapValue(ByteBuffer b, int off) {
    // The data type sits in the byte at +3 and the data word at +4; only the four reference kinds
    // hold an id to swap.
    int type = b.get(off + 3) & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(off + 4, swapId(b.getInt(off + 4)));
  }

  /**
   * Walks the top-level chunks from the table header's size to its total size, each step advancing
   * by the chunk size at +4, and patches only package 0x7f.
   */
  static void swapInTable(ByteBuffer b) {
    int end = b.getInt(4);
    for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
      if ((b.getShort(c) & 0xffff) != 0x0200) continue; // RES_TABLE_PACKAGE_TYPE
      if (b.getInt(c + 8) != 0x7f) continue;
      // The package chunk stores its type string pool offset at +268, after its 8-byte header,
      // 4-byte id and 256-byte name.
      int typeStrings = c + b.getInt(c + 268);
      int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
      // Type id n names its string at pool index n-1; swapping the two offsets swaps the type
      // names, so id 0x01 is now called anim.
      int ia = offsets + 4 * (swapA - 1), ib = offsets + 4 * (swapB - 1);
      int sa = b.getInt(ia);
      b.putInt(ia, b.getInt(ib));
      b.putInt(ib, sa);
      int pend = c + b.getInt(c + 4);
      // Walks the chunks inside the package; type spec and type chunks both carry their type id
      // byte at +8.
      for (int t = c + (b.getShort(c + 2) & 0xffff); t < pend; t += b.getInt(t + 4)) {
        int kind = b.getShort(t) & 0xffff;
        if (kind == 0x0202) b.put(t + 8, (byte) swapType(b.get(t + 8) & 0xff)); // type spec
        if (kind != 0x0201) continue; // type
        b.put(t + 8, (byte) swapType(b.get(t + 8) & 0xff));
        if (b.get(t + 9) != 0) throw new IllegalStateException("sparse resource type not handled");
        // count is the entry count, entries the start of entry data relative to the chunk, idx the
        // offset array that follows the chunk header.
        int count = b.getInt(t + 12), entries = t + b.getInt(t + 16), idx = t + (b.getShort(t + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
          int eo = b.getInt(idx + 4 * i);
          // An offset of -1 means the configuration has no value for that entry.
          if (eo == -1) continue;
          int e = entries + eo, size = b.getShort(e) & 0xffff;
          // With flag bit 0x0001 clear the entry holds one value right after its header; otherwise
          // it is a map with the parent id at +8, the pair count at +12 and 12-byte name/value
          // pairs after the header.
          if ((b.getShort(e + 2) & 0x0001) == 0) { swapValue(b, e + size); continue; }
          b.putInt(e + 8, swapId(b.getInt(e + 8))); // parent
          int n = b.getInt(e + 12);
          for (int k = 0, mp = e + size; k < n; k++, mp += 12) {
            b.putInt(mp, swapId(b.getInt(mp)));
            swapValue(b, mp + 4);
          }
        }
      }
    }
  }

  /**
   * Walks the chunks after the XML header, swapping the attribute-name ids of the resource map and
   * every attribute's typed value in start-element chunks.
   */
  static void swapInXml(ByteBuffer b) {
    int end = b.getInt(4);
    for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
      int kind = b.getShort(c) & 0xffff, head = b.getShort(c + 2) & 0xffff;
      if (kind == 0x0180) { // resource map: the attribute names' ids
        for (int i = c + head; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapId(b.getInt(i)));
      } else if (kind == 0x0102) { // start element
        // The attribute extension gives the attribute start at +8, the size of each attribute at
        // +10 and the count at +12.
        int ext = c + head, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
        int count = b.getShort(ext + 12) & 0xffff;
        // Each attribute's typed value sits 12 bytes in, after its namespace, name and raw value
        // words.
        for (int i = 0; i < count; i++) swapValue(b, ext + start + i * size + 12);
      }
    }
  }
}
