/*
 * Compiles the pattern once in the constructor. matches then needs the whole input to fit, so "ab"
 * tested against "a" fails.
 */
package unnamed;

import java.util.regex.Pattern;

/** Kotlin-Regex-like wrapper: matches tests the whole input. */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }
}
