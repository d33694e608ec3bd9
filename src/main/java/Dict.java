import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every pair the loaders hand to loadrecords, in the order handed and exactly as given: no
 * trimming, no case or accent folding, and repeats are kept. A lookup matches either side of a
 * pair, so one store serves English to Irish and Irish to English alike.
 */
final class Dict {
    private static final List<String[]> records = new ArrayList<>();

    public static void loadrecords(String first, String second) {
        records.add(new String[] {first, second});
    }

    /** Every kept pair whose first or second string equals text, in load order. */
    public static List<String[]> lookup(String text) {
        List<String[]> found = new ArrayList<>();
        for (String[] record : records) {
            if (record[0].equals(text) || record[1].equals(text)) {
                found.add(record);
            }
        }
        return found;
    }
}
