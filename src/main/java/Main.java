import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Starts the dictionary: loads the six word lists once, in the order of their ranges, then looks
 * up each line of standard input and prints every matching pair. Input and output are UTF-8
 * whatever the machine's locale, so accented words typed under the C locale still match.
 */
final class Main {
    public static void main(String[] args) throws IOException {
        IrishDictionaryData.loadEntries();
        DictionaryLoader.loadEntries();
        IrishGlossaryLoader.loadGlossary();
        IrishDictionaryEntries.loadDictionaryEntries();
        IrishDictionaryData2.loadEntries();
        EnglishIrishDictionaryLoader.loadWordPairs();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            List<String[]> found = Dict.lookup(line);
            for (String[] record : found) {
                out.println(record[0] + " = " + record[1]);
            }
            if (found.isEmpty()) {
                out.println("No entry found for \"" + line + "\".");
            }
        }
    }
}
