// Build step run by pom.xml (exec-maven-plugin, generate-sources) as a single-file Java program:
//   java tools/FilterSources.java SRC EXCLUDED_LIST OUT [KOTLIN_VIEW]
// Copies SRC (src/main/java) to OUT less the files that EXCLUDED_LIST names (one path relative to
// SRC a line; '#' starts a comment), so that files which do not compile yet stay out of the build
// while src/main/java is left untouched.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class FilterSources {
  // Kotlin finds Java classes by directory, so a Java file whose package differs from its directory
  // (src/app/di/*.java declare package app.di) is also copied, at its package's path, to the view
  // directory that only Kotlin reads (javac and error messages keep the original path), unless a
  // source file already stands at that path.
  static String packagePath(Path f, String rel, Path src) throws IOException {
    if (!rel.endsWith(".java")) return rel;
    for (String line : Files.readAllLines(f)) {
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;").matcher(line);
      if (!m.find()) continue;
      String name = rel.substring(rel.lastIndexOf('/') + 1);
      String want = m.group(1).replace('.', '/') + "/" + name;
      return want.equals(rel) || Files.exists(src.resolve(want)) ? rel : want;
    }
    return rel;
  }

  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    Set<String> excluded = new HashSet<>();
    if (Files.isRegularFile(list))
      for (String line : Files.readAllLines(list)) {
        String l = line.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) excluded.add(l);
      }
    Path view = args.length > 3 ? Paths.get(args[3]) : null;
    for (Path dir : view == null ? List.of(out) : List.of(out, view))
      if (Files.exists(dir))
        try (Stream<Path> s = Files.walk(dir)) {
          for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    int copied = 0;
    Set<String> seen = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (excluded.contains(rel)) { seen.add(rel); continue; }
        Path o = out.resolve(rel);
        Files.createDirectories(o.getParent());
        Files.copy(f, o);
        String moved = packagePath(f, rel, src);
        if (view != null && !moved.equals(rel)) {
          Path v = view.resolve(moved);
          Files.createDirectories(v.getParent());
          Files.copy(f, v);
        }
        copied++;
      }
    }
    excluded.removeAll(seen);
    for (String stale : excluded) System.out.println("[sources] listed but absent: " + stale);
    System.out.printf("[sources] %d files in the build, %d left out%n", copied, seen.size());
  }
}
