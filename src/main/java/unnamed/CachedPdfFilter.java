/*
 * Matches on the name alone, case-sensitively, keeping only names with that prefix and suffix; dir
 * is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the temp files that renderPdfPages creates in the cache ("comprobante*.pdf"). */
public final class CachedPdfFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("comprobante") && name.endsWith(".pdf");
    }
}
