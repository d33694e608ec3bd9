/*
 * Checks the dictionary end to end: runMainOnce feeds four lines to Main through a swapped
 * standard input, keeps the printed bytes, and restores both streams. The other tests then query
 * Dict directly and compare pairs, relying on the records Main's run loaded into Dict's static
 * list, so they need runMainOnce to have finished first.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the program once, as a user would, then checks what it printed and what Dict holds. */
class DictionaryTest {
    /**
     * Decoded text of everything Main printed, shared by every test.
     */
    private static String output;

    @BeforeAll
    static void runMainOnce() throws Exception {
        // Saved so the finally block can restore the real streams even if main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // An Irish word, an accented word, an empty line and a word with no entry.
        System.setIn(new ByteArrayInputStream("iad\nnáid\n\nxyzzy\n".getBytes(StandardCharsets.UTF_8)));
        // Main wraps System.out in its own UTF-8 stream and writes raw bytes through this one, so
        // this charset never encodes Main's text.
        System.setOut(new PrintStream(printed, true, StandardCharsets.ISO_8859_1));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Decoding as UTF-8 yields "náid" intact only if Main itself wrote UTF-8 bytes.
        output = printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Joins each pair as "first|second", so a list comparison checks both sides and load order,
     * e.g. "dog|madra".
     */
    private static List<String> pairs(String text) {
        return Dict.lookup(text).stream().map(r -> r[0] + "|" + r[1]).collect(Collectors.toList());
    }

    @Test
    void mainAnswersEachLineInUtf8() {
        // The trailing empty string makes the join end with a separator, matching the newline
        // println writes after the last line.
        assertEquals(String.join(System.lineSeparator(),
                "them = iad", "them = iad", "nil = náid", "zero = náid",
                "No entry found for \"\".", "No entry found for \"xyzzy\".", ""), output);
    }

    @Test
    void loadingReachesEveryRangeOnce() {
        // Keys spread from early to late in the alphabet, each expected exactly once.
        for (String first : new String[] {"aback", "community centre", "front page", "macaroni",
                "public address system", "stoop", "zucchini"}) {
            assertEquals(1, pairs(first).size(), first);
        }
    }

    @Test
    void englishFindsEveryIrishValueInLoadOrderWithRepeatsKept() {
        assertEquals(List.of("dog|madra", "dog|cú", "dog|mada"), pairs("dog"));
        // The same pair loaded twice is kept twice.
        assertEquals(List.of("above|thuas", "above|thuas"), pairs("above"));
        assertEquals(List.of("stop|stop"), pairs("stop"));
    }

    @Test
    void irishFindsEveryEnglishKeyAndAWordMatchesOnBothSides() {
        assertEquals(List.of("stoppage|stailc", "strike|stailc", "walkout|stailc"), pairs("stailc"));
        List<String> mall = pairs("mall");
        // "mall" must match both as a first string and as a second string.
        assertTrue(mall.stream().anyMatch(p -> p.startsWith("mall|")), mall.toString());
        assertTrue(mall.stream().anyMatch(p -> p.endsWith("|mall")), mall.toString());
    }

    @Test
    void mendedPairsStandUnderTheirOwnKeys() {
        assertEquals(List.of("value added tax|cáin bhreisluacha"), pairs("value added tax"));
        assertEquals(List.of("valve|comhla"), pairs("valve"));
        assertEquals(List.of("silence|ciúnas"), pairs("silence"));
        assertEquals(List.of("silhouette|scáthchruth"), pairs("silhouette"));
        assertEquals(List.of("their|a"), pairs("their"));
        assertEquals(List.of("mist|ceo", "mist|smúit"), pairs("mist"));
        assertEquals(List.of("delay|moilligh", "delay|moill"), pairs("delay"));
        assertEquals(List.of("Sicily|An tSicil"), pairs("Sicily"));
        assertEquals(List.of("sidestep|seachain"), pairs("sidestep"));
        assertEquals(List.of("stone|cloch", "stone|cloch"), pairs("stone"));
        assertTrue(pairs("stance").contains("stance|seasamh"), pairs("stance").toString());
        for (String key : new String[] {"quicksand", "riding school", "ruthless", "science fiction",
                "safety belt", "single breasted", "sinner"}) {
            assertEquals(1, pairs(key).size(), key);
        }
    }

    @Test
    void onlyExactTextMatches() {
        // Different case, a trailing space, a prefix or an empty line each find nothing, since
        // lookup compares with equals.
        for (String miss : new String[] {"xyzzy", "", "Dog", "dog ", "resume ", "tha", "swallow"}) {
            assertEquals(List.of(), pairs(miss), miss);
        }
        assertEquals(1, pairs("résumé").size());
    }
}
