/*
 * FilenameFilter that accepts a name only if the whole name matches the regex, ignoring the
 * directory. Construction rejects a null pattern.
 */
package ads.component;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
  public final Pattern pattern;

  public PatternFilenameFilter(Pattern pattern) {
    Objects.requireNonNull(pattern);
    this.pattern = pattern;
  }

  @Override
  public final boolean accept(File dir, String name) {
    return this.pattern.matcher(name).matches();
  }
}
