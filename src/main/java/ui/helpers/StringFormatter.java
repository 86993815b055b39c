/*
 * Inserts separatorValue before every indexFrequency-th character except the first: "ABCDEF", "-",
 * 2 gives "AB-CD-EF".
 */
package ui.helpers;

public abstract class StringFormatter {
    public static String insertSeparator(String input, String separatorValue, int indexFrequency) {
        char[] chars = input.toCharArray();

        StringBuilder searchCodeBuilder = new StringBuilder();

        for (int index = 0; index < chars.length; index++) {
            // No separator is added at the end, and an indexFrequency of 0 throws
            // ArithmeticException.
            if ((index % indexFrequency == 0) && index > 0) {
                searchCodeBuilder.append(separatorValue);
            }

            searchCodeBuilder.append(chars[index]);
        }

        return searchCodeBuilder.toString();
    }
}
