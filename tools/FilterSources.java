// Build step run by pom.xml (exec-maven-plugin, generate-sources) as a single-file Java program:
//   java tools/FilterSources.java SRC EXCLUDED_LIST OUT
// Copies SRC (src/main/java) to OUT less the files that EXCLUDED_LIST names (one path relative to
// SRC a line; '#' starts a comment), so that files which do not compile yet stay out of the build
// while src/main/java is left untouched.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class FilterSources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    Set<String> excluded = new HashSet<>();
    if (Files.isRegularFile(list))
      for (String line : Files.readAllLines(list)) {
        String l = line.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) excluded.add(l);
      }
    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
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
        copied++;
      }
    }
    excluded.removeAll(seen);
    for (String stale : excluded) System.out.println("[sources] listed but absent: " + stale);
    System.out.printf("[sources] %d files in the build, %d left out%n", copied, seen.size());
  }
}
