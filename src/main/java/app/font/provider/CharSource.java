/*
 * Supplies characters one at a time through repeated nextChar calls.
 */
package app.font.provider;

public interface CharSource {
    char nextChar();
}
