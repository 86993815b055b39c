/*
 * Turns a letter pattern string into a b_2 formatter, checking a shared concurrent cache first. On
 * a miss, parsePattern splits the pattern into tokens with parseToken and feeds each one to a c_2
 * builder, and the builder's c0 result is cached. A run of one letter picks a builder call by
 * letter and run length, and non-letters or quoted text become literals. Year tokens use
 * isNumericToken to look at the token after them, and a one-element int array carries the scan
 * position between parseToken and its callers.
 */
package app.datetime.format;

import app.datetime.format.b_2;
import app.datetime.format.c_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class DateTimeFormats {
    private static final ConcurrentHashMap<String, b_2> patternCache = new ConcurrentHashMap<>();
    private static final AtomicReferenceArray<?> formatterSlots = new AtomicReferenceArray<>(25);

    private static b_2 compilePattern(String pattern) {
        // A null or empty pattern is rejected before the cache is touched, so it is never stored.
        if (pattern == null || pattern.length() == 0) {
            throw new IllegalArgumentException("Invalid pattern specification");
        }
        ConcurrentHashMap<String, b_2> cache = patternCache;
        b_2 dateFormatter = cache.get(pattern);
        if (dateFormatter == null) {
            c_2 dateFormatterBuilder = new c_2();
            parsePattern(dateFormatterBuilder, pattern);
            dateFormatter = dateFormatterBuilder.c0();
            // The cache is bounded; beyond the limit formatters are built but not stored
            if (cache.size() < 500) {
                // When two threads build the same pattern at once, putIfAbsent keeps whichever was
                // stored first and the other caller returns that instance, so below the limit
                // every caller shares one formatter per pattern.
                b_2 existing = cache.putIfAbsent(pattern, dateFormatter);
                if (existing != null) {
                    return existing;
                }
            }
        }
        return dateFormatter;
    }

    public static b_2 forPattern(String pattern) {
        return compilePattern(pattern);
    }

    /**
     * Only the first letter decides. The quote marker that parseToken puts on literals is not in
     * the list, so literal tokens and an empty token both give false.
     */
    private static boolean isNumericToken(String token) {
        int length = token.length();
        if (length > 0) {
            switch (token.charAt(0)) {
                case 'C':
                case 'D':
                case 'F':
                case 'H':
                case 'K':
                case 'S':
                case 'W':
                case 'Y':
                case 'c':
                case 'd':
                case 'e':
                case 'h':
                case 'k':
                case 'm':
                case 's':
                case 'w':
                case 'x':
                case 'y':
                    return true;
                case 'M':
                    // Only one or two letter months are numeric
                    return length <= 2;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Each pass reads one token at start, and the next start is one past the token's last
     * character, copied from position[0] into tokenEnd before any peek. Example for "HH:mm": "HH"
     * ends at 1, "':" ends at 2, "mm" ends at 4, and the loop stops at 5.
     */
    private static void parsePattern(c_2 dateFormatterBuilder, String pattern) {
        int length = pattern.length();
        int[] position = new int[1];
        int tokenEnd;
        for (int start = 0; start < length; start = tokenEnd + 1) {
            position[0] = start;
            String token = parseToken(pattern, position);
            tokenEnd = position[0];
            int tokenLength = token.length();
            if (tokenLength == 0) {
                break;
            }
            char charAt = token.charAt(0);
            switch (charAt) {
                case '\'':
                    // The quote marker is dropped. One character goes to x as a char; anything
                    // else goes to y as a String, including the empty literal left by a lone
                    // unmatched quote.
                    String literal = token.substring(1);
                    if (literal.length() == 1) {
                        dateFormatterBuilder.x(literal.charAt(0));
                    } else {
                        dateFormatterBuilder.y(new String(literal));
                    }
                    break;
                case 'C':
                    dateFormatterBuilder.f(tokenLength, tokenLength);
                    break;
                case 'D':
                    dateFormatterBuilder.m(tokenLength);
                    break;
                case 'E':
                    if (tokenLength >= 4) {
                        dateFormatterBuilder.l();
                    } else {
                        dateFormatterBuilder.k();
                    }
                    break;
                case 'G':
                    dateFormatterBuilder.o();
                    break;
                case 'H':
                    dateFormatterBuilder.v(tokenLength);
                    break;
                case 'K':
                    dateFormatterBuilder.w(tokenLength);
                    break;
                case 'M':
                    // "M" and "MM" go to A with the length, "MMM" goes to B, and four or more go
                    // to C. This matches isNumericToken, which counts only the first two as
                    // numeric.
                    if (tokenLength >= 3) {
                        if (tokenLength >= 4) {
                            dateFormatterBuilder.C();
                        } else {
                            dateFormatterBuilder.B();
                        }
                    } else {
                        dateFormatterBuilder.A(tokenLength);
                    }
                    break;
                case 'S':
                    dateFormatterBuilder.t(tokenLength, tokenLength);
                    break;
                case 'Y':
                case 'x':
                case 'y':
                    // The token that follows decides how the year is parsed, so peek at it
                    // without moving the loop position
                    if (tokenLength == 2) {
                        boolean notFollowedByNumber;
                        // A two-letter year at the end of the pattern counts as not followed by a
                        // number. Example: in "yyMMdd" the next token "MM" is numeric, so the flag
                        // is false; in "yy-MM" the next token "'-" is not, so it is true.
                        if (tokenEnd + 1 < length) {
                            position[0]++;
                            notFollowedByNumber = !isNumericToken(parseToken(pattern, position));
                            // The loop sets position[0] from tokenEnd on its next pass, so
                            // whatever the peek leaves here does not change where scanning
                            // resumes.
                            position[0]--;
                        } else {
                            notFollowedByNumber = true;
                        }
                        if (charAt != 'x') {
                            // For 'y' and 'Y', the ke.b_2().x() value minus 30 goes to O with the
                            // flag; 'x' uses w() minus 30 and N instead.
                            dateFormatterBuilder.O(new ke.b_2().x() - 30, notFollowedByNumber);
                        } else {
                            dateFormatterBuilder.N(new ke.b_2().w() - 30, notFollowedByNumber);
                        }
                    } else {
                        // Other lengths, including a single letter, allow up to 9 unless a numeric
                        // token follows, in which case the run length is used: "yyyyMMdd" gives
                        // (4, 4) and "yyyy-MM" gives (4, 9).
                        int maxDigits = 9;
                        if (tokenEnd + 1 < length) {
                            position[0]++;
                            if (isNumericToken(parseToken(pattern, position))) {
                                maxDigits = tokenLength;
                            }
                            position[0]--;
                        }
                        if (charAt == 'Y') {
                            dateFormatterBuilder.T(tokenLength, maxDigits);
                        } else if (charAt == 'x') {
                            dateFormatterBuilder.R(tokenLength, maxDigits);
                        } else if (charAt == 'y') {
                            dateFormatterBuilder.S(tokenLength, maxDigits);
                        }
                    }
                    break;
                case 'Z':
                    if (tokenLength == 1) {
                        dateFormatterBuilder.K(null, "Z", false, 2, 2);
                    } else if (tokenLength == 2) {
                        dateFormatterBuilder.K(null, "Z", true, 2, 2);
                    } else {
                        dateFormatterBuilder.I();
                    }
                    break;
                case 'a':
                    dateFormatterBuilder.u();
                    break;
                case 'd':
                    dateFormatterBuilder.i(tokenLength);
                    break;
                case 'e':
                    dateFormatterBuilder.j(tokenLength);
                    break;
                case 'h':
                    dateFormatterBuilder.h(tokenLength);
                    break;
                case 'k':
                    dateFormatterBuilder.g(tokenLength);
                    break;
                case 'm':
                    dateFormatterBuilder.z(tokenLength);
                    break;
                case 's':
                    dateFormatterBuilder.E(tokenLength);
                    break;
                case 'w':
                    dateFormatterBuilder.Q(tokenLength);
                    break;
                case 'z':
                    if (tokenLength >= 4) {
                        dateFormatterBuilder.J();
                    } else {
                        dateFormatterBuilder.M(null);
                    }
                    break;
                default:
                    // A letter with no case here fails the whole pattern and names the full token,
                    // so "qq" gives "Illegal pattern component: qq". Nothing is cached for a
                    // pattern that fails.
                    throw new IllegalArgumentException("Illegal pattern component: " + token);
            }
        }
    }

    // Reads one token starting at position[0]: a run of the same letter, or quoted/literal text
    // prefixed with a single quote. Leaves position[0] at the token's last character.
    private static String parseToken(String pattern, int[] position) {
        // position[0] must be a valid index, because charAt is read before any bounds check; the
        // callers only pass a start below the pattern length.
        StringBuilder builder = new StringBuilder();
        int i = position[0];
        int length = pattern.length();
        char charAt = pattern.charAt(i);
        if ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
            builder.append('\'');
            boolean inQuotes = false;
            while (i < length) {
                char current = pattern.charAt(i);
                // Inside or outside quotes, two quotes in a row yield one literal quote and skip
                // the second, while a single quote only toggles quoting and is not copied.
                if (current == '\'') {
                    int next = i + 1;
                    if (next < length && pattern.charAt(next) == '\'') {
                        builder.append(current);
                        i = next;
                    } else {
                        inQuotes = !inQuotes;
                    }
                } else {
                    if (!inQuotes && ((current >= 'A' && current <= 'Z') || (current >= 'a' && current <= 'z'))) {
                        // An unquoted letter ends the literal, and stepping back leaves the
                        // position on the literal's last character. Example: "'at' HH" gives the
                        // token "'at " with position 4, so the next token starts at 'H' in
                        // position 5.
                        i--;
                        break;
                    }
                    builder.append(current);
                }
                i++;
            }
        } else {
            // The run grows while the next character is the same letter, so "HHmm" read from 0
            // gives "HH" with position 1.
            builder.append(charAt);
            while (true) {
                int next = i + 1;
                if (next >= length || pattern.charAt(next) != charAt) {
                    break;
                }
                builder.append(charAt);
                i = next;
            }
        }
        position[0] = i;
        return builder.toString();
    }
}
