/*
 * Checks whether a piece of text contains any listed word. It first deletes characters from a
 * fixed set, then tries each regular expression and finally each literal substring against the
 * stripped text, returning true on the first hit.
 */
package evnovik.app;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfanityFilter {


    /**
     * The trailing * lets the pattern match runs of any length, so replaceAll deletes every
     * character from this set wherever it occurs and such characters placed between letters no
     * longer split a word.
     */
    public static Pattern punctuationPattern = Pattern.compile("[\\x22-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E\\u0640\\u060C]*");

    /**
     * Each pattern is searched with find(), so a match anywhere in the text counts; all but one
     * start with \b and must begin at a word boundary. They are compiled without flags, so
     * matching is case-sensitive.
     */
    public static Pattern[] badWordPatterns = {
        Pattern.compile("\\b[\\u06A9\\u0643]+[\\u06A9\\u0643a-z0-9\\s]*[\\u06CC\\u064A]+[\\u06CCa\\u064Aa-z0-9\\s]*\\u0631+"), // kir with other characters
        Pattern.compile("\\u062C+[\\u062Ca-z0-9\\s]*\\u0646+[\\u0646a-z0-9\\s]*\\u062F[\\u062Fa-z0-9\\s]*[\\u0647\\u062A\\u0639\\u06AF\\u06330oO]"),  // jonde / jende with plural forms
        Pattern.compile("\\b\\u062F+\\s*[\\u06CC\\u064A]+\\s*\\u0648\\s*[\\u0633\\u062B\\u0635]"), // dayus
        Pattern.compile("\\b\\u0644+\\s*\\u0627+\\s*\\u0634+\\s*[\\u06CC\\u064A]"), //lashi
        Pattern.compile("\\b[\\u06A9\\u0643]+\\s*\\u0648+\\s*\\u0646"), // kun
        Pattern.compile("\\b\\u0646+\\s*\\u0646+\\s*\\u062A"), //nant
        Pattern.compile("\\b[\\u06A9\\u0643]+\\s*\\u0648*\\u0633+\\b"), // kos
        Pattern.compile("\\b\\u06AF\\u0627\\u06CC\\u06CC\\u062F"), //gayid
        Pattern.compile("\\b[\\u06A9\\u0643]+\\s*\\u0648*\\u0633+[\\u06A9\\u0643]+\\s*\\u0634"), // koskesh
        Pattern.compile("\\b\\u062E+\\s*\\u0627+\\s*\\u0631+\\s*(\\u06A9|\\u0643)+\\s*\\u0648*\\u0633"), // kharkos
        Pattern.compile("\\b[ck]+\\s*([ei]{2,}|[1iy!]+)\\s*r"), // cyr/cir/ciyr
        Pattern.compile("\\b[ck]+\\s*[o0u]+\\s*[35s]+e*\\b"), // cos
        Pattern.compile("\\bj+\\s*[3e]*\\s*n+\\s*d"), // jend
        Pattern.compile("\\bk+\\s*((o|0){2,}|u+)\\s*n"), // kon
        Pattern.compile("\\bd+\\s*a+\\s*y*[ou]+\\s*[s5]"), // day[yo]us
        Pattern.compile("\\bl+\\s*a+\\s*s+\\s*h+\\s*[ie!]"), // lash
        Pattern.compile("\\bn+\\s*a+\\s*n+\\s*a+\\s*t"), // nanat
        Pattern.compile("\\b[ck]+\\s*[o0u]+\\s*[35s]+k+\\s*[3e]+\\s*s+\\s*h"), // cosk
        Pattern.compile("\\bk+\\s*h+\\s*a+\\s*r+\\s*k+\\s*(0|o)+\\s*s+\\s*e") // khark
    };

    
    /**
     * Plain substrings checked with String.contains, with no word boundaries and no case folding;
     * an entry that begins with a space cannot match at the very start of the text.
     */
    public static String[] badWords = {
            "\u0628\u06cc \u0646\u0627\u0645\u0648\u0633",
            "\u0628\u06cc\u0646\u0627\u0645\u0648\u0633",
            "\u062d\u0631\u0648\u0645\u0632\u0627\u062f\u0647",
            "\u062d\u0631\u0648\u0645 \u0632\u0627\u062f\u0647",
            "\u062c\u0627\u06a9\u0634",
            " \u0631\u06cc\u062f\u0645",
            " \u0631\u06cc\u062f\u06cc",
            "\u06af\u0647 \u062e\u0648\u0631",
            "\u0645\u0627\u062f\u0631 \u0642\u0647\u0648\u0647",
            "\u0645\u0627\u062f\u0631\u0642\u0647\u0648\u0647",
            "\u0642\u062d\u0628\u0647",
            "\u0634\u0627\u0634\u06cc\u062f",
            "\u06a9\u0633\u062e\u0648\u0644",
            "binamoos",
            "bi namoos",
            "haroomzad",
            "haromzad",
            "harom zad",
            "harum zad",
            "harumzad",
            "haroom zad",
            "jakesh",
            " ridam",
            " goh",
            "\u0632\u0631 \u0632\u0631",
            "zer zer",
            "\u0632\u0631 \u0646\u0632\u0646",
            "shashid",
            "\u06af\u0648\u0632",
            "gooz"

    };


    public static boolean containsBadWord(String text){
        Matcher matcher;

        // Stripping happens once up front so both checks below see the same text.
        String cleanText = punctuationPattern.matcher(text).replaceAll("");
        // Regexes are tried in array order; the first one that finds a match ends the search.
        for(Pattern pattern : badWordPatterns){
             matcher = pattern.matcher(cleanText);
             if(matcher.find()){
                 return true;
             }
        }
        // Only reached when no regex matched.
        for(String bw: badWords){
            if(cleanText.contains(bw)){
                return true;
            }
        }
        // Empty input also returns false, because no pattern or substring here can match an empty
        // string.
        return false;
    }


}
