/*
 * Filename filter that accepts an entry when its name starts with the stored prefix, matched
 * case-sensitively; the directory argument is ignored.
 */
package persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String name) {
        return name.startsWith(this.prefix);
    }
}
